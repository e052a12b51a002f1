/*
 * Inflates image_text and keeps four of its views: icon, title, badge and subtitle. inflate still
 * demands ten children in a fixed order. Each lookup that returns null stops the chain and raises
 * a NullPointerException naming the id held in i at that point. The remaining found views are only
 * checked for presence and dropped once the checks pass. The RelativeLayout root is exposed by a()
 * and getRoot().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
   @NonNull
   public final ImageView badge;
   /**
    * icon is the first view looked up, so a layout missing it reports icon no matter what else is
    * absent.
    */
   @NonNull
   public final ImageView icon;
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final TextView subtitle;
   @NonNull
   public final TextView title;

   private ImageTextBinding(
      @NonNull RelativeLayout rootView, @NonNull ImageView icon, @NonNull TextView title,
      @NonNull ImageView badge, @NonNull TextView subtitle
   ) {
      this.rootView = rootView;
      this.icon = icon;
      this.title = title;
      this.badge = badge;
      this.subtitle = subtitle;
   }

   @NonNull
   public View a() {
      return this.rootView;
   }

   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
      // With attachToRoot false the root comes back detached; parent, which may be null, only
      // supplies layout parameters.
      View root = inflater.inflate(R.layout.image_text, parent, false);
      int i = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(root, R.id.icon);
      if (icon != null) {
         i = R.id.container;
         RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.container);
         if (container != null) {
            // The root is cast once both icon and container exist, so a non-RelativeLayout root
            // throws ClassCastException here, before frame is checked.
            RelativeLayout rootLayout = (RelativeLayout)root;
            i = R.id.frame;
            // frame is cast to RelativeLayout, so a frame view of another type fails the cast
            // rather than the null check.
            RelativeLayout frame = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.frame);
            if (frame != null) {
               i = R.id.thumbnail;
               ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(root, R.id.thumbnail);
               if (thumbnail != null) {
                  i = R.id.title;
                  TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.title);
                  if (title != null) {
                     i = R.id.tab_icon;
                     // badge is taken from the tab_icon id, not from an id named badge.
                     ImageView badge = (ImageView) ViewBindings.findChildViewById(root, R.id.tab_icon);
                     if (badge != null) {
                        i = R.id.subtitle;
                        TextView subtitle = (TextView) ViewBindings.findChildViewById(root, R.id.subtitle);
                        if (subtitle != null) {
                           i = R.id.progress;
                           ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progress);
                           if (progressBar != null) {
                              i = R.id.relative_layout;
                              RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.relative_layout);
                              if (relativeLayout != null) {
                                 i = R.id.tab_title;
                                 // caption is found and checked but not passed to the constructor,
                                 // so callers cannot reach it through this binding.
                                 TextView caption = (TextView) ViewBindings.findChildViewById(root, R.id.tab_title);
                                 if (caption != null) {
                                    i = R.id.text_layout;
                                    LinearLayout textLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.text_layout);
                                    if (textLayout != null) {
                                       // Only four of the found children are handed over. Changing
                                       // which views the binding exposes means changing both this
                                       // call and the constructor.
                                       return new ImageTextBinding(rootLayout, icon, title, badge, subtitle);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      throw new NullPointerException(String.format("Missing required view with ID: %s", root.getResources().getResourceName(i)));
   }
}

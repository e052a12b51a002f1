/*
 * Inflates progress_media and exposes nine of its children plus the RelativeLayout root. inflate
 * looks up eleven children in a fixed nesting order and keeps each typed reference as it goes. The
 * first null lookup leaves its id in i and leads to a NullPointerException naming it.
 * relative_layout and text_layout must exist but are not kept. a() and getRoot() return the same
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ProgressMediaBinding implements ViewBinding {
   @NonNull
   public final ImageView badge;
   /**
    * caption is filled from the tab_title id.
    */
   @NonNull
   public final TextView caption;
   @NonNull
   public final RelativeLayout container;
   @NonNull
   public final FrameLayout frame;
   @NonNull
   public final ImageView icon;
   /**
    * progressBar is filled from the progress id.
    */
   @NonNull
   public final ProgressBar progressBar;
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final TextView subtitle;
   @NonNull
   public final ImageView thumbnail;
   @NonNull
   public final TextView title;

   /**
    * Parameter order here must match the argument order in inflate. Several parameters share a
    * type, so a swap still compiles but binds the wrong view to a field.
    */
   private ProgressMediaBinding(
      @NonNull RelativeLayout rootView, @NonNull ImageView icon, @NonNull RelativeLayout container,
      @NonNull FrameLayout frame, @NonNull ImageView thumbnail, @NonNull TextView title, @NonNull ImageView badge,
      @NonNull TextView subtitle, @NonNull ProgressBar progressBar, @NonNull TextView caption
   ) {
      this.rootView = rootView;
      this.icon = icon;
      this.container = container;
      this.frame = frame;
      this.thumbnail = thumbnail;
      this.title = title;
      this.badge = badge;
      this.subtitle = subtitle;
      this.progressBar = progressBar;
      this.caption = caption;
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
   public static ProgressMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
      View root = inflater.inflate(R.layout.progress_media, parent, false);
      // i is overwritten just before each lookup. For example, if icon, container and frame are
      // found but thumbnail is not, i equals thumbnail and the message names it.
      int i = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(root, R.id.icon);
      if (icon != null) {
         i = R.id.container;
         RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.container);
         if (container != null) {
            // The root is cast only after icon and container are found, so a non-RelativeLayout
            // root fails with ClassCastException at this step, not at the first lookup.
            RelativeLayout rootLayout = (RelativeLayout)root;
            i = R.id.frame;
            // frame is cast to FrameLayout here, so a view of another type with this id fails the
            // cast.
            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(root, R.id.frame);
            if (frame != null) {
               i = R.id.thumbnail;
               ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(root, R.id.thumbnail);
               if (thumbnail != null) {
                  i = R.id.title;
                  TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.title);
                  if (title != null) {
                     i = R.id.badge;
                     ImageView badge = (ImageView) ViewBindings.findChildViewById(root, R.id.badge);
                     if (badge != null) {
                        i = R.id.subtitle;
                        TextView subtitle = (TextView) ViewBindings.findChildViewById(root, R.id.subtitle);
                        if (subtitle != null) {
                           i = R.id.progress;
                           ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progress);
                           if (progressBar != null) {
                              i = R.id.relative_layout;
                              // relative_layout and, below it, text_layout are checked for
                              // presence only: a miss throws, and a hit is discarded.
                              RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.relative_layout);
                              if (relativeLayout != null) {
                                 i = R.id.tab_title;
                                 TextView caption = (TextView) ViewBindings.findChildViewById(root, R.id.tab_title);
                                 if (caption != null) {
                                    i = R.id.text_layout;
                                    LinearLayout textLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.text_layout);
                                    if (textLayout != null) {
                                       // Arguments follow the constructor's parameter order, which
                                       // differs from the order in which the fields are declared.
                                       return new ProgressMediaBinding(rootLayout, icon, container, frame, thumbnail, title, badge,
                                          subtitle, progressBar, caption);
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

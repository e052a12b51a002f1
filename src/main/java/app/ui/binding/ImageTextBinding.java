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

/**
 * Exposes four views, but inflate requires all eleven looked-up views to be present.
 */
public final class ImageTextBinding implements ViewBinding {
   @NonNull
   public final ImageView badge;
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
      // attachToRoot is false; the caller attaches the returned root.
      View root = inflater.inflate(2131558729, parent, false);
      // i is updated before each lookup so the exception names the first missing view in this
      // order.
      int i = 2131362066;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(root, 2131362066);
      if (icon != null) {
         i = 2131362342;
         RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(root, 2131362342);
         if (container != null) {
            // The root is cast once icon and container are found, so a wrong root type fails here
            // with ClassCastException before the later lookups run.
            RelativeLayout rootLayout = (RelativeLayout)root;
            i = 2131362432;
            RelativeLayout frame = (RelativeLayout) ViewBindings.findChildViewById(root, 2131362432);
            if (frame != null) {
               i = 2131362447;
               ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(root, 2131362447);
               if (thumbnail != null) {
                  i = 2131362464;
                  TextView title = (TextView) ViewBindings.findChildViewById(root, 2131362464);
                  if (title != null) {
                     i = 2131362658;
                     ImageView badge = (ImageView) ViewBindings.findChildViewById(root, 2131362658);
                     if (badge != null) {
                        i = 2131362714;
                        TextView subtitle = (TextView) ViewBindings.findChildViewById(root, 2131362714);
                        if (subtitle != null) {
                           i = 2131362769;
                           ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, 2131362769);
                           if (progressBar != null) {
                              i = 2131363089;
                              RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(root, 2131363089);
                              if (relativeLayout != null) {
                                 i = 2131363469;
                                 TextView caption = (TextView) ViewBindings.findChildViewById(root, 2131363469);
                                 if (caption != null) {
                                    i = 2131363478;
                                    LinearLayout textLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131363478);
                                    if (textLayout != null) {
                                       // Reached only when all eleven lookups return non-null.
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

      // If i is not a known resource, getResourceName throws Resources.NotFoundException rather
      // than this exception.
      throw new NullPointerException(String.format("Missing required view with ID: %s", root.getResources().getResourceName(i)));
   }
}

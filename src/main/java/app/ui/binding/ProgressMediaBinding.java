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

/**
 * Nine view fields plus the root, all non-null once inflate returns.
 */
public final class ProgressMediaBinding implements ViewBinding {
   @NonNull
   public final ImageView badge;
   @NonNull
   public final TextView caption;
   @NonNull
   public final RelativeLayout container;
   @NonNull
   public final FrameLayout frame;
   @NonNull
   public final ImageView icon;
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
      // attachToRoot is false; parent only supplies layout parameters and the caller attaches the
      // root.
      View root = inflater.inflate(2131558728, parent, false);
      // i follows ten lookups in order; when several views are missing only the earliest is named.
      int i = 2131362066;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(root, 2131362066);
      if (icon != null) {
         i = 2131362342;
         RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(root, 2131362342);
         if (container != null) {
            // The root is cast only after icon and container are found, so a wrong root type
            // surfaces as ClassCastException at this point, not as the missing-view exception.
            RelativeLayout rootLayout = (RelativeLayout)root;
            i = 2131362432;
            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(root, 2131362432);
            if (frame != null) {
               i = 2131362447;
               ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(root, 2131362447);
               if (thumbnail != null) {
                  i = 2131362464;
                  TextView title = (TextView) ViewBindings.findChildViewById(root, 2131362464);
                  if (title != null) {
                     i = 2131362648;
                     ImageView badge = (ImageView) ViewBindings.findChildViewById(root, 2131362648);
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
                                       // Construction is reached only when all ten lookups return
                                       // non-null.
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

      // The message uses the resource name of i; if i is unknown to the resources, getResourceName
      // throws Resources.NotFoundException instead.
      throw new NullPointerException(String.format("Missing required view with ID: %s", root.getResources().getResourceName(i)));
   }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Six views plus the root; every one is required for inflate to succeed.
 */
public final class RecyclerAvatarBinding implements ViewBinding {
   @NonNull
   public final CircleImageView avatar;
   @NonNull
   public final ImageView badge;
   @NonNull
   public final ImageView icon;
   @NonNull
   public final RecyclerView list;
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final TextView subtitle;
   @NonNull
   public final TextView title;

   private RecyclerAvatarBinding(
      @NonNull LinearLayout rootView, @NonNull TextView title, @NonNull RecyclerView list, @NonNull ImageView icon,
      @NonNull TextView subtitle, @NonNull CircleImageView avatar, @NonNull ImageView badge
   ) {
      this.rootView = rootView;
      this.title = title;
      this.list = list;
      this.icon = icon;
      this.subtitle = subtitle;
      this.avatar = avatar;
      this.badge = badge;
   }

   @NonNull
   public View a() {
      return this.rootView;
   }

   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static RecyclerAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
      // attachToRoot is false; parent only supplies layout parameters.
      View root = inflater.inflate(2131558645, parent, false);
      // i follows the order title, list, icon, subtitle, avatar, badge; only the earliest missing
      // view is reported.
      int i = 2131362477;
      TextView title = (TextView) ViewBindings.findChildViewById(root, 2131362477);
      if (title != null) {
         i = 2131362700;
         RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(root, 2131362700);
         if (list != null) {
            i = 2131362793;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(root, 2131362793);
            if (icon != null) {
               i = 2131362932;
               TextView subtitle = (TextView) ViewBindings.findChildViewById(root, 2131362932);
               if (subtitle != null) {
                  i = 2131363080;
                  CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(root, 2131363080);
                  if (avatar != null) {
                     i = 2131363300;
                     ImageView badge = (ImageView) ViewBindings.findChildViewById(root, 2131363300);
                     if (badge != null) {
                        // Throws ClassCastException if the layout root is not a LinearLayout.
                        return new RecyclerAvatarBinding((LinearLayout)root, title, list, icon, subtitle, avatar, badge);
                     }
                  }
               }
            }
         }
      }

      throw new NullPointerException(String.format("Missing required view with ID: %s", root.getResources().getResourceName(i)));
   }
}

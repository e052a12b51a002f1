/*
 * Inflates recycler_avatar and keeps six children, the LinearLayout root included alongside: a
 * title, a RecyclerView, an icon, a subtitle, a circular avatar and a badge. Every view looked up
 * is stored, so the binding holds exactly the ids that inflate requires. Lookups run in a fixed
 * order, and the first missing one raises a NullPointerException naming its id. a() and getRoot()
 * return the same root.
 */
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

public final class RecyclerAvatarBinding implements ViewBinding {
   @NonNull
   public final CircleImageView avatar;
   @NonNull
   public final ImageView badge;
   @NonNull
   public final ImageView icon;
   /**
    * The RecyclerView from the recycler_view id; the binding only holds the reference and sets no
    * adapter or layout manager.
    */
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
      View root = inflater.inflate(R.layout.recycler_avatar, parent, false);
      // Most ids here carry the recycler_avatar_ prefix. recycler_view and avatar do not, and
      // ToolbarRecyclerBinding also looks up recycler_view.
      int i = R.id.recycler_avatar_title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.recycler_avatar_title);
      if (title != null) {
         i = R.id.recycler_view;
         RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler_view);
         if (list != null) {
            i = R.id.recycler_avatar_icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(root, R.id.recycler_avatar_icon);
            if (icon != null) {
               i = R.id.recycler_avatar_subtitle;
               TextView subtitle = (TextView) ViewBindings.findChildViewById(root, R.id.recycler_avatar_subtitle);
               if (subtitle != null) {
                  i = R.id.avatar;
                  // For example, with title, list, icon and subtitle found but no avatar view, i
                  // is avatar and the message names it.
                  CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(root, R.id.avatar);
                  if (avatar != null) {
                     i = R.id.recycler_avatar_badge;
                     ImageView badge = (ImageView) ViewBindings.findChildViewById(root, R.id.recycler_avatar_badge);
                     if (badge != null) {
                        // The cast to LinearLayout runs last, so a root of another type throws
                        // ClassCastException after every lookup has already passed.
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

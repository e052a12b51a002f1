/*
 * Inflates circle_avatar and keeps the avatar image plus the name and status texts. inflate
 * requires five children in order; status_layout and header_child are only checked for presence.
 * The first missing child makes it throw a NullPointerException naming that id. The LinearLayout
 * root is returned by both a() and getRoot().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBinding;

public final class CircleAvatarBinding implements ViewBinding {
   @NonNull
   public final CircleImageView avatar;
   @NonNull
   public final TextView name;
   /**
    * Root LinearLayout of the inflated layout; the cast from View happens only in the return
    * statement of inflate.
    */
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final TextView status;

   private CircleAvatarBinding(
      @NonNull LinearLayout rootView, @NonNull CircleImageView avatar, @NonNull TextView name,
      @NonNull TextView status
   ) {
      this.rootView = rootView;
      this.avatar = avatar;
      this.name = name;
      this.status = status;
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
   public static CircleAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
      View root = inflater.inflate(R.layout.circle_avatar, parent, false);
      // i is reset before each lookup. For example, with avatar and status_layout present but name
      // absent, i equals name when the exception is built.
      int i = R.id.circle_avatar_avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(root, R.id.circle_avatar_avatar);
      if (avatar != null) {
         i = R.id.status_layout;
         RelativeLayout statusLayout = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.status_layout);
         if (statusLayout != null) {
            i = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(root, R.id.name);
            if (name != null) {
               i = R.id.status;
               TextView status = (TextView) ViewBindings.findChildViewById(root, R.id.status);
               if (status != null) {
                  i = R.id.header_child;
                  // header_child is looked up as a plain View, so a view of any type with that id
                  // satisfies the check.
                  View textLayout = ViewBindings.findChildViewById(root, R.id.header_child);
                  if (textLayout != null) {
                     return new CircleAvatarBinding((LinearLayout)root, avatar, name, status);
                  }
               }
            }
         }
      }

      throw new NullPointerException(String.format("Missing required view with ID: %s", root.getResources().getResourceName(i)));
   }
}

/*
 * Holds a caller-supplied view together with an int kind and a tag, and returns the view as its
 * root, cast to FrameLayout when kind is 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SwitchedViewBinding implements ViewBinding {
   public final int kind;

   @NonNull
   private final View contentView;

   @NonNull
   public final Object tag;

   public SwitchedViewBinding(final int kind, final View contentView, final Object tag) {
      this.kind = kind;
      this.contentView = contentView;
      this.tag = tag;
   }

   @NonNull
   @Override
   public View getRoot() {
      switch(kind) {
         // For kind 0 the cast throws ClassCastException unless contentView is a FrameLayout; any
         // other kind returns the view as it is.
         case 0:
            return (FrameLayout)contentView;
         default:
            return contentView;
      }
   }

   @NonNull
   public FrameLayout getFrameLayout() {
      // Casts regardless of kind, so it throws for any contentView that is not a FrameLayout.
      return (FrameLayout) contentView;
   }
}

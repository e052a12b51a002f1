/*
 * Wraps an existing view that must itself be a RecyclerView. bind does no inflation or child
 * lookup, and the binding's root and recyclerView fields refer to the same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerViewBinding implements ViewBinding {
   @NonNull
   private final RecyclerView rootView;
   @NonNull
   public final RecyclerView recyclerView;

   private RecyclerViewBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
   }

   @NonNull
   @Override
   public View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static RecyclerViewBinding bind(@NonNull View rootView) {
      // A null argument throws a NullPointerException whose message is just the parameter name.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         // An argument that is not a RecyclerView fails this cast with ClassCastException.
         RecyclerView rv = (RecyclerView)rootView;
         return new RecyclerViewBinding(rv, rv);
      }
   }
}

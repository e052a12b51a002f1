/*
 * Inflates frame_include and wraps its one required child, empty_state, in a ChartCardBinding.
 * With a single lookup there is no running id. A missing empty_state throws a NullPointerException
 * naming that id; otherwise the child is bound and stored alongside the FrameLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FrameIncludeBinding implements ViewBinding {
   @NonNull
   public final ChartCardBinding emptyState;
   @NonNull
   private final FrameLayout rootView;

   private FrameIncludeBinding(@NonNull FrameLayout rootView, @NonNull ChartCardBinding emptyState) {
      this.rootView = rootView;
      this.emptyState = emptyState;
   }

   @NonNull
   public View a() {
      return this.rootView;
   }

   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FrameIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
      View root = inflater.inflate(R.layout.frame_include, parent, false);
      View emptyState = ViewBindings.findChildViewById(root, R.id.empty_state);
      if (emptyState == null) {
         // The id is passed directly because it is the only one checked.
         throw new NullPointerException(String.format("Missing required view with ID: %s", root.getResources().getResourceName(R.id.empty_state)));
      } else {
         // ChartCardBinding.bind receives the found child view, not the inflated root.
         ChartCardBinding chartCard = ChartCardBinding.bind(emptyState);
         return new FrameIncludeBinding((FrameLayout)root, chartCard);
      }
   }
}

/*
 * Inflates the button_pair_progress layout and holds typed references to its two buttons, content
 * layout and progress bar. The static inflate call is the only way to build an instance because
 * the constructor is private. It looks up each child in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The root is exposed twice: as a plain
 * View through a() and as a RelativeLayout through getRoot().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ButtonPairProgressBinding implements ViewBinding {
   @NonNull
   public final Button negativeButton;
   @NonNull
   public final Button positiveButton;
   @NonNull
   public final LinearLayout contentLayout;
   @NonNull
   public final ProgressBar progressBar;
   @NonNull
   private final RelativeLayout rootView;

   private ButtonPairProgressBinding(
      @NonNull RelativeLayout rootView, @NonNull Button positiveButton, @NonNull Button negativeButton,
      @NonNull LinearLayout contentLayout, @NonNull ProgressBar progressBar
   ) {
      this.rootView = rootView;
      this.positiveButton = positiveButton;
      this.negativeButton = negativeButton;
      this.contentLayout = contentLayout;
      this.progressBar = progressBar;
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
   public static ButtonPairProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
      // attachToRoot is false, so parent only supplies layout parameters and the caller must add
      // the returned root to a hierarchy itself.
      View root = inflater.inflate(R.layout.button_pair_progress, parent, false);
      // i always holds the id being looked up, so the exception at the end names the first missing
      // view. For example, if positive_button is found but negative_button is not, i is
      // negative_button when the chain falls through.
      int i = R.id.positive_button;
      Button positiveButton = (Button) ViewBindings.findChildViewById(root, R.id.positive_button);
      if (positiveButton != null) {
         i = R.id.negative_button;
         Button negativeButton = (Button) ViewBindings.findChildViewById(root, R.id.negative_button);
         if (negativeButton != null) {
            i = R.id.button_pair_progress_content_layout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.button_pair_progress_content_layout);
            if (contentLayout != null) {
               i = R.id.footer_view;
               // The progressBar field is filled from the view with id footer_view.
               ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.footer_view);
               if (progressBar != null) {
                  // The root is cast to RelativeLayout only after every child has been found, so a
                  // layout with another root type throws ClassCastException here.
                  return new ButtonPairProgressBinding((RelativeLayout)root, positiveButton, negativeButton, contentLayout, progressBar);
               }
            }
         }
      }

      throw new NullPointerException(String.format("Missing required view with ID: %s", root.getResources().getResourceName(i)));
   }
}

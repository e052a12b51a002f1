/*
 * Inflates card_guideline and keeps its two cards, but also requires a constraint layout and a
 * guideline to be present. inflate checks the four children in order and throws a
 * NullPointerException naming the first missing id. Only the two cards and the RelativeLayout root
 * end up in the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class CardGuidelineBinding implements ViewBinding {
   @NonNull
   public final CardView cardA;
   @NonNull
   public final CardView cardB;
   @NonNull
   private final RelativeLayout rootView;

   private CardGuidelineBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardA, @NonNull CardView cardB) {
      this.rootView = rootView;
      this.cardA = cardA;
      this.cardB = cardB;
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
   public static CardGuidelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
      View root = inflater.inflate(R.layout.card_guideline, parent, false);
      // Tracks the id under lookup so the message at the end names the view whose lookup returned
      // null, for example guideline if card_a and constraint_layout are present but guideline is
      // not.
      int i = R.id.card_a;
      CardView cardA = (CardView) ViewBindings.findChildViewById(root, R.id.card_a);
      if (cardA != null) {
         i = R.id.constraint_layout;
         // constraint_layout and guideline are presence checks only: a miss throws like any other,
         // but neither view is stored.
         ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.constraint_layout);
         if (constraintLayout != null) {
            i = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(root, R.id.guideline);
            if (guideline != null) {
               i = R.id.card_b;
               CardView cardB = (CardView) ViewBindings.findChildViewById(root, R.id.card_b);
               if (cardB != null) {
                  return new CardGuidelineBinding((RelativeLayout)root, cardA, cardB);
               }
            }
         }
      }

      throw new NullPointerException(String.format("Missing required view with ID: %s", root.getResources().getResourceName(i)));
   }
}

/*
 * Inflates the card_list_button_item_view layout and binds its CardView root and the Button under
 * id notes_card_btn. It follows the same fail-fast pattern as the other inflate methods here. Four
 * ids are looked up in order, and a missing one makes inflate throw a NullPointerException that
 * names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import de.selvivo.android.R;

public final class CardListButtonItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button notesCardBtn;

  private CardListButtonItemViewBinding(@NonNull Button notesCardBtn, @NonNull CardView rootView) {
    this.rootView = rootView;
    this.notesCardBtn = notesCardBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListButtonItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false for attachToRoot returns the inflated view itself rather than parent; adding
    // it to a container is left to the caller.
    View root = inflater.inflate(R.layout.card_list_button_item_view, parent, false);
    int id;
    // The footer image and the two footer labels must exist in this layout for inflate to succeed,
    // but the binding keeps only the button.
    missingId: {
      id = R.id.footer_card_image;
      ImageView footerCardImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (footerCardImage == null) {
        break missingId;
      }

      id = R.id.footer_card_lbl_male;
      TextView footerCardLblMale = (TextView) ViewBindings.findChildViewById(root, id);
      if (footerCardLblMale == null) {
        break missingId;
      }

      id = R.id.footer_card_lbl_male_value;
      TextView footerCardLblMaleValue = (TextView) ViewBindings.findChildViewById(root, id);
      if (footerCardLblMaleValue == null) {
        break missingId;
      }

      id = R.id.notes_card_btn;
      Button notesCardBtn = (Button) ViewBindings.findChildViewById(root, id);
      if (notesCardBtn == null) {
        break missingId;
      }

      // The constructor takes the button first and the root second, the reverse of the field
      // order.
      return new CardListButtonItemViewBinding(notesCardBtn, (CardView) root);
    }
    // id holds whichever lookup broke out last, so the message names the first view found missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the card_inflatable_recyclerable layout and returns a binding that holds its CardView
 * root and the RecyclerView found under id card_recycler. The constructor is private, so the
 * static inflate method is the only way to get an instance. inflate looks up four child ids in a
 * fixed order and throws on the first one that is absent, naming it in the message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.selvivo.android.R;

public final class CardInflatableRecyclerableBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView recycler;

  private CardInflatableRecyclerableBinding(@NonNull CardView rootView, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInflatableRecyclerableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies LayoutParams for the root; the caller must
    // add getRoot() to a container itself.
    View root = inflater.inflate(R.layout.card_inflatable_recyclerable, parent, false);
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed; a run with no break returns from inside it. The image and the two label views are
    // checked for presence only and are not kept.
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

      id = R.id.card_recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (recycler == null) {
        break missingId;
      }

      // The layout's top element must be a CardView, or this cast throws ClassCastException.
      return new CardInflatableRecyclerableBinding((CardView) root, recycler);
    }
    // getResourceName turns the int id into its full package:type/entry name for the exception
    // message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the recycler_card2 layout to typed fields for its RecyclerView and one button, under a
 * CardView root. inflate creates the tree without attaching it to parent and calls bind; bind
 * checks five children in order, keeps two, and throws with the resource name of the first missing
 * one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerCardBinding2 implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the Button found under record_button.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The button comes before the root in this parameter list, unlike the other bindings here.
   */
  private RecyclerCardBinding2(@NonNull Button actionButton, @NonNull CardView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View view = inflater.inflate(R.layout.recycler_card2, parent, false);
    return bind(view);
  }

  @NonNull
  public static RecyclerCardBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // image_view, text_view and card_title_text are looked up only to confirm they exist;
      // failing any of them aborts bind.
      id = R.id.image_view;
      ImageView actionableImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionableImage == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView cardItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardItemText == null) {
        break missingId;
      }

      id = R.id.card_title_text;
      TextView cardTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardTitleText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.record_button;
      Button recordButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      // Arguments must match the parameter order: recordButton first, then the root cast to
      // CardView, then the list.
      return new RecyclerCardBinding2(recordButton, (CardView) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

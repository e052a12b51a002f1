/*
 * Inflates card_recycler, a CardView, and keeps only its button and RecyclerView. inflate verifies
 * five child IDs in order. The image, text and title views must therefore exist even though the
 * binding holds no reference to them. The first missing ID is reported by name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class CardRecyclerBinding implements ViewBinding {
  private final CardView rootView;

  public final Button button;

  public final RecyclerView recyclerView;

  /**
   * The root is the second parameter, between button and recyclerView, unlike the field order.
   */
  private CardRecyclerBinding(Button button, CardView rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static CardRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.card_recycler, parent, false);
    // Every child below is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The button is found under R.id.card_recycler_button.
      id = R.id.card_recycler_button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // image_view, text_view and card_title_text are checked for presence only.
      id = R.id.image_view;
      ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.card_title_text;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException if the layout's top element is another type.
      return new CardRecyclerBinding(button, (CardView) rootView, recyclerView);
    }
    // A failure skips the later checks: if text_view is missing, card_title_text and recycler_view
    // are never looked up and the message names text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

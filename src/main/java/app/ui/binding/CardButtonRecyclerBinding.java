/*
 * Inflates card_button_recycler, a CardView holding a button, a text view and a RecyclerView, and
 * exposes those three views plus the root. inflate is the only entry point. It checks five child
 * IDs in order, keeps three of them, and throws with the resource name of the first ID it cannot
 * find.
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

public final class CardButtonRecyclerBinding implements ViewBinding {
  private final CardView rootView;

  public final Button button;

  public final TextView textView4;

  public final RecyclerView recyclerView;

  /**
   * The root is the third parameter here, after button and textView4; inflate passes the cast root
   * view in that slot.
   */
  private CardButtonRecyclerBinding(Button button, TextView textView4, CardView rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.textView4 = textView4;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static CardButtonRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.card_button_recycler, parent, false);
    // Every child below is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.card_button_recycler_button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // image_view and card_title_text must be present, but neither is stored.
      id = R.id.image_view;
      ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.text_view;
      // The field textView4 is filled from R.id.text_view.
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.card_title_text;
      TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException if the layout's top element is another type.
      return new CardButtonRecyclerBinding(button, textView4, (CardView) rootView, recyclerView);
    }
    // A failed check skips the rest: if text_view is missing, card_title_text and recycler_view
    // are never looked up, and the message names text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

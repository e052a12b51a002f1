/*
 * Inflates the card_info layout and returns typed references to its button and five text views,
 * held over a CardView root. The static inflate method is the only way to build an instance. It
 * looks up each required child in turn and either passes the found views to the private
 * constructor or, at the first absent one, throws with that view's resource name. Two of the
 * checked views must exist but are not kept.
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

public final class CardInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView valueText;

  /**
   * Parameters arrive in a different order from the fields (nameText before dateText). Each is
   * assigned to the field of the same name, so callers must match arguments by name, not by
   * position.
   */
  private CardInfoBinding(@NonNull CardView rootView, @NonNull Button button,
      @NonNull TextView nameText, @NonNull TextView dateText, @NonNull TextView statusText,
      @NonNull TextView timeText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.button = button;
    this.dateText = dateText;
    this.nameText = nameText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false for attachToRoot means parent only supplies layout parameters, and the caller
    // must add getRoot() to a container itself. With a null parent the root's layout attributes
    // are not applied.
    View root = inflater.inflate(R.layout.card_info, parent, false);
    // Set before each lookup, so after a break it holds the id whose view was not found.
    int id;
    missingId: {
      id = R.id.button;
      Button button = (Button) ViewBindings.findChildViewById(root, id);
      if (button == null) {
        break missingId;
      }

      // The image view only has to be present; its reference is dropped once the check passes.
      id = R.id.image_view;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(root, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView nameText = (TextView) ViewBindings.findChildViewById(root, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.empty_state_inner;
      View textView13 = ViewBindings.findChildViewById(root, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = (TextView) ViewBindings.findChildViewById(root, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(root, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView timeText = (TextView) ViewBindings.findChildViewById(root, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView valueText = (TextView) ViewBindings.findChildViewById(root, id);
      if (valueText == null) {
        break missingId;
      }

      // The root is cast to CardView, which throws ClassCastException if the layout's top element
      // is another type.
      return new CardInfoBinding((CardView) root, button, nameText, dateText, statusText, timeText, valueText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the card_action layout, whose root is a CardView, and exposes an action button and four
 * text views. The private constructor is reached only through inflate. inflate checks six child
 * IDs in order and throws a NullPointerException naming the first one absent. Field names differ
 * from the IDs they are filled from, so anyone looking for a view has to follow the ID assignments
 * in inflate.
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

import androidx.viewbinding.ViewBinding;

public final class CardActionBinding implements ViewBinding {
  private final CardView rootView;

  public final Button actionButton;

  public final TextView priceText;

  public final TextView statusText;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Argument order differs from the field declaration order: inflate passes title, subtitle,
   * price, then status, and swapping two TextView arguments would still compile.
   */
  private CardActionBinding(CardView rootView, Button actionButton,
      TextView titleText, TextView subtitleText, TextView priceText, TextView statusText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.statusText = statusText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static CardActionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.card_action, parent, false);
    // Every child below is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // R.id.image_view must exist for inflate to succeed, but the view is not passed to the
      // constructor.
      id = R.id.image_view;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // titleText comes from R.id.info_text, and subtitleText comes from R.id.date_text below.
      id = R.id.info_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // statusText is filled from R.id.tab_title.
      id = R.id.tab_title;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException if the layout's top element is a different
      // type.
      return new CardActionBinding((CardView) rootView, button, titleText, subtitleText,
          priceText, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

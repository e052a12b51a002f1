/*
 * Wraps the card_item4 layout so callers get typed references to its two buttons and two text
 * views instead of looking them up by ID. inflate builds the view tree and hands it to bind, which
 * checks that every required child exists and then passes the found views to the private
 * constructor; bind also works on a tree built elsewhere. A missing child stops construction with
 * an exception naming that child's resource, so a binding that is returned holds non-null views in
 * all its fields.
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
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding4 implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private CardItemBinding4(@NonNull CardView rootView, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding4 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters for the root; the caller
    // must add getRoot() to a container itself.
    View view = inflater.inflate(R.layout.card_item4, parent, false);
    return bind(view);
  }

  @NonNull
  public static CardItemBinding4 bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break out of this labeled block leaves id
    // holding the first ID not found; the lookup order decides which name the exception reports.
    missingId: {
      // image_view, text_view and card_title_text are not kept in any field, yet the layout must
      // still contain them or bind fails.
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

      id = R.id.card_item4_primary_button;
      Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.card_item4_secondary_button;
      Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.card_item4_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.card_item4_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new CardItemBinding4((CardView) rootView, primaryButton, secondaryButton, titleText,
          subtitleText);
    }
    // Only reached through a break. getResourceName turns the integer ID into its full resource
    // name, so a missing secondary button reports the card_item4_secondary_button entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

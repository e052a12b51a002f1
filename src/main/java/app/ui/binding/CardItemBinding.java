/*
 * Binds an already inflated card item view. The bind method looks up six required children below
 * the given root in a fixed order, then wraps them together with the root, cast to RelativeLayout.
 * The first absent id stops the lookup and is reported by name in a NullPointerException, and
 * callers then read the public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Argument order follows the lookup order in bind rather than field order; for example,
   * subtitleText comes before list, and swapping the TextViews would go unnoticed.
   */
  private CardItemBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
                          @NonNull CardView card, @NonNull TextView footerText,
                          @NonNull TextView subtitleText, @NonNull RecyclerView list,
                          @NonNull TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.card = card;
    this.footerText = footerText;
    this.list = list;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing; the earliest one in
      // this sequence wins.
      id = R.id.button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.card_subtitle;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.card_list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CardItemBinding((RelativeLayout) rootView, button, card, footerText,
          subtitleText, list, titleText);
    }
    // Reached only through a break, with id still holding the view that was missing; for example,
    // it holds R.id.card_list when no RecyclerView with that id sits under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

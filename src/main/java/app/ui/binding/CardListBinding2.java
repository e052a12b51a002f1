/*
 * Inflates card_list2, a CardView, and exposes a button, two text views, two image views and a
 * RecyclerView found inside it. inflate checks seven child IDs in sequence. Six of them go to the
 * private constructor in the order of its parameters, while R.id.image_view only has to exist. The
 * first absent ID ends the checks and is reported by resource name in a NullPointerException.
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

public final class CardListBinding2 implements ViewBinding {
  private final CardView rootView;

  public final Button button;

  /**
   * Filled from R.id.text_view.
   */
  public final TextView textView;

  /**
   * Filled from R.id.card_title_text.
   */
  public final TextView textView3;

  /**
   * Filled from R.id.card_list2_thumbnail; imageView9 below comes from R.id.image_view9.
   */
  public final ImageView imageView7;

  public final RecyclerView recyclerView;

  public final ImageView imageView9;

  private CardListBinding2(CardView rootView, Button button, TextView textView,
      TextView textView3, ImageView imageView7, RecyclerView recyclerView,
      ImageView imageView9) {
    this.rootView = rootView;
    this.button = button;
    this.textView = textView;
    this.textView3 = textView3;
    this.imageView7 = imageView7;
    this.recyclerView = recyclerView;
    this.imageView9 = imageView9;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static CardListBinding2 inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.card_list2, parent, false);
    // Every child below is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.card_list2_button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image_view;
      // Checked for presence only; this view is not passed to the constructor.
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.card_title_text;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.card_list2_thumbnail;
      ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.image_view9;
      ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field declaration
      // order, so adding a field means inserting it at the same position in both.
      return new CardListBinding2((CardView) rootView, button, textView, textView3,
          imageView7, recyclerView, imageView9);
    }
    // For example, when the first five IDs resolve but recycler_view does not, id is
    // R.id.recycler_view and image_view9 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

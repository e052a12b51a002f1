/*
 * Inflates search_question_item, a RelativeLayout row with an icon and two text views, and exposes
 * them. The root is cast before any lookup. Three child IDs are then checked in order, and the
 * first absent one is reported by resource name. getRoot and getRootLayout return the same layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class SearchQuestionItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.tab_icon.
   */
  public final ImageView imageView3;

  /**
   * Filled from R.id.search_question_item_title_text.
   */
  public final TextView titleText;

  /**
   * Filled from R.id.tab_title.
   */
  public final TextView subtitleText;

  private SearchQuestionItemBinding(RelativeLayout rootView,
      ImageView imageView3, TextView titleText, TextView subtitleText) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final RelativeLayout getRootLayout() {
    return rootView;
  }

  public static SearchQuestionItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.search_question_item, parent, false);
    // Casting before the lookups means a root of another type throws ClassCastException even when
    // every child exists.
    RelativeLayout rootLayout = (RelativeLayout) rootView;
    // Every child below is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tab_icon;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.search_question_item_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new SearchQuestionItemBinding(rootLayout, imageView3, titleText, subtitleText);
    }
    // For example, if tab_icon and the title are found but tab_title is not, id is R.id.tab_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

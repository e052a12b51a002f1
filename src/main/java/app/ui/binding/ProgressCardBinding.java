/*
 * Inflates the progress_card layout and exposes a progress bar, an image, two linear layouts and
 * six text views over a CardView root. inflate checks twelve ids in a fixed order and needs all of
 * them. Two of those views, an icon and an actions layout, are only checked for presence and not
 * stored. The first id that finds no view is converted to its resource name and thrown in a
 * NullPointerException, so no partial binding is ever built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ProgressCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow lookup order (progressBar first), which differs from field order; each is
   * assigned by name.
   */
  private ProgressCardBinding(@NonNull CardView rootView, @NonNull ProgressBar progressBar,
      @NonNull ImageView image, @NonNull LinearLayout footerLayout, @NonNull TextView labelOne,
      @NonNull TextView labelThree, @NonNull TextView labelTwo, @NonNull LinearLayout layout,
      @NonNull TextView subtitleText, @NonNull TextView textView13, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.layout = layout;
    this.image = image;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.textView13 = textView13;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot(), typed as CardView.
   */
  @NonNull
  public CardView getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false even when parent is non-null; parent then only supplies layout
    // parameters, and the caller adds the view.
    View root = inflater.inflate(R.layout.progress_card, parent, false);
    int id;
    missingId: {
      id = R.id.progress_card_progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      // The ImageView found under R.id.badge becomes the image field.
      id = R.id.badge;
      ImageView image = (ImageView) ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      // Presence check only; the icon view is discarded after this test.
      id = R.id.icon_one;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(root, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.progress_card_footer_layout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView labelOne = (TextView) ViewBindings.findChildViewById(root, id);
      if (labelOne == null) {
        break missingId;
      }

      // labelThree is filled from R.id.count_text, and titleText below from R.id.tab_title, so
      // those ids, not the field names, decide which views are bound.
      id = R.id.count_text;
      TextView labelThree = (TextView) ViewBindings.findChildViewById(root, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = (TextView) ViewBindings.findChildViewById(root, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.progress_card_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.text_view13;
      TextView textView13 = (TextView) ViewBindings.findChildViewById(root, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // Last required lookup. The actions layout is checked but not passed on, so removing it from
      // the layout still makes inflate throw.
      id = R.id.actions_layout;
      LinearLayout panel = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (panel == null) {
        break missingId;
      }

      // The root is cast to CardView only after all lookups succeed; a root of any other type
      // throws ClassCastException here.
      return new ProgressCardBinding((CardView) root, progressBar, image, footerLayout, labelOne, labelThree, labelTwo, layout, subtitleText, textView13, titleText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

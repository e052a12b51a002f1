/*
 * Binds an already inflated rounded card, whose root must be a CardView, to typed fields for its
 * statistics texts, action buttons, image and labels. There is no inflate here, so the caller
 * inflates the layout and passes its root to bind. bind looks up every id in a fixed order, and
 * the first null result ends in a NullPointerException naming that id. The layout therefore has to
 * contain all of these views, even when a given screen shows only some of them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of layout_rounded_card_item: the statistics card of the home dashboard, and the due-cards
 * card of spaced repetition (CardTotalDueFragment, through include_frame).
 */
public final class LayoutRoundedCardItemBinding implements ViewBinding {
  /**
   * Private and typed as CardView; bind casts the root, and getRoot returns it with that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView answeredView;

  @NonNull
  public final TextView correctView;

  @NonNull
  public final Button filterButton;

  @NonNull
  public final Button reviewButton;

  @NonNull
  public final Button startButton;

  @NonNull
  public final LinearLayout statsContainer;

  @NonNull
  public final TextView totalView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text2;

  /**
   * Filled from R.id.text, not from an id named text1; text2 does come from R.id.text2.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from R.id.detail_text.
   */
  @NonNull
  public final TextView detail;

  /**
   * Filled from R.id.tab_title, so its name does not match the layout id.
   */
  @NonNull
  public final TextView label;

  @NonNull
  public final Button primaryButton;

  /**
   * Private; only bind calls it, after every argument has passed a null check.
   */
  private LayoutRoundedCardItemBinding(@NonNull CardView rootView,
      @NonNull TextView answeredView,
      @NonNull TextView correctView,
      @NonNull Button filterButton,
      @NonNull Button reviewButton,
      @NonNull Button startButton,
      @NonNull LinearLayout statsContainer,
      @NonNull TextView totalView,
      @NonNull ImageView image,
      @NonNull TextView text2,
      @NonNull TextView text1,
      @NonNull LinearLayout layout,
      @NonNull TextView caption,
      @NonNull TextView titleText,
      @NonNull TextView detail,
      @NonNull TextView label,
      @NonNull Button primaryButton) {
    this.rootView = rootView;
    this.answeredView = answeredView;
    this.correctView = correctView;
    this.filterButton = filterButton;
    this.reviewButton = reviewButton;
    this.startButton = startButton;
    this.statsContainer = statsContainer;
    this.totalView = totalView;
    this.image = image;
    this.text2 = text2;
    this.text1 = text1;
    this.layout = layout;
    this.caption = caption;
    this.titleText = titleText;
    this.detail = detail;
    this.label = label;
    this.primaryButton = primaryButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }


  @NonNull
  public static LayoutRoundedCardItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it holds the id that was not found.
    int id;
    missingId: {
      // First in the search order: if several views are missing, only the earliest is reported, so
      // a layout lacking both answered_view and image fails on answered_view.
      id = R.id.answered_view;
      TextView answeredView = ViewBindings.findChildViewById(rootView, id);
      if (answeredView == null) {
        break missingId;
      }

      id = R.id.correct_view;
      TextView correctView = ViewBindings.findChildViewById(rootView, id);
      if (correctView == null) {
        break missingId;
      }

      id = R.id.filter_button;
      Button filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.review_button;
      Button reviewButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewButton == null) {
        break missingId;
      }

      id = R.id.start_button;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.stats_container;
      LinearLayout statsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statsContainer == null) {
        break missingId;
      }

      id = R.id.total_view;
      TextView totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a CardView throws
      // ClassCastException here.
      return new LayoutRoundedCardItemBinding((CardView) rootView, answeredView, correctView, filterButton, reviewButton, startButton, statsContainer, totalView, image, text2, text1, layout, caption, titleText, detail, label, primaryButton);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

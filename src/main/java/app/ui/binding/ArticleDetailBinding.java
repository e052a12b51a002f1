/*
 * Holds direct references to the views of the article_detail layout so callers can reach them
 * without repeated id lookups. The static inflate method inflates the layout without attaching it
 * and looks up each required child by id in a fixed order. It then hands the found views to the
 * private constructor. The first id that is not found ends the lookup and is reported in a
 * NullPointerException. Three containers (details, infoPanelImage, footer) must be present but are
 * not kept, and getRoot and getRootLayout both return the same inflated RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * The constructor is private, so instances come only from inflate, and every field has already
 * passed its presence check when a caller sees it.
 */
public final class ArticleDetailBinding implements ViewBinding {
  /**
   * Exposed as a plain View through getRoot and as a RelativeLayout through getRootLayout; both
   * return this one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authorText;

  /**
   * Filled from the view with id right_icon.
   */
  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final ImageView coverImage;

  /**
   * Filled from the view with id left_icon.
   */
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView durationText;

  /**
   * Filled from the view with id value_text.
   */
  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView tagsText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are positional and most are TextViews, so their order must match the call in
   * inflate, which follows lookup order rather than field order; swapping two of them would bind
   * the wrong views with no error.
   */
  private ArticleDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView authorText,
                               @NonNull TextView titleText, @NonNull TextView categoryText,
                               @NonNull TextView dateText, @NonNull TextView durationText,
                               @NonNull ImageView coverImage, @NonNull TextView ratingText,
                               @NonNull ProgressBar progressBar, @NonNull ImageView thumbnail,
                               @NonNull TextView subtitleText, @NonNull TextView summaryText,
                               @NonNull TextView tagsText, @NonNull ImageView badgeImage,
                               @NonNull TextView footerText) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.badgeImage = badgeImage;
    this.categoryText = categoryText;
    this.coverImage = coverImage;
    this.thumbnail = thumbnail;
    this.dateText = dateText;
    this.durationText = durationText;
    this.footerText = footerText;
    this.ratingText = ratingText;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.summaryText = summaryText;
    this.tagsText = tagsText;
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
  public static ArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
                                             @NonNull ViewGroup parent) {
    // With attachToRoot false the view is not added to parent; parent only supplies layout
    // parameters for the root, and the caller must add getRoot to the hierarchy itself.
    View root = inflater.inflate(R.layout.article_detail, parent, false);
    // Each step overwrites id before its lookup, so after a break it names the view that was not
    // found.
    int id;
    // The block ends in a return, so the throw below is reached only through one of these breaks.
    missingId: {
      id = R.id.author_text;
      // findChildViewById searches the children below root, not root itself; a child with this id
      // but another type fails the cast with ClassCastException instead of taking the missing-id
      // path.
      TextView authorText = (TextView) ViewBindings.findChildViewById(root, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.category_text;
      TextView categoryText = (TextView) ViewBindings.findChildViewById(root, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = (TextView) ViewBindings.findChildViewById(root, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = (TextView) ViewBindings.findChildViewById(root, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = (TextView) ViewBindings.findChildViewById(root, id);
      if (ratingText == null) {
        break missingId;
      }

      // This root cast runs only after seven lookups have succeeded, so a root that is not a
      // RelativeLayout fails with ClassCastException only once those children exist.
      RelativeLayout rootLayout = (RelativeLayout) root;

      id = R.id.details;
      // A missing details container aborts inflation just like a missing field view, even though
      // the binding keeps no reference to it.
      LinearLayout details = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(root, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.infoPanelImage;
      // Required in the same way as details: absence throws, and the view is not stored.
      LinearLayout infoPanelImage = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (infoPanelImage == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = (TextView) ViewBindings.findChildViewById(root, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.footer;
      // The footer container is also required only as a presence check.
      RelativeLayout footer = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.tags_text;
      TextView tagsText = (TextView) ViewBindings.findChildViewById(root, id);
      if (tagsText == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView footerText = (TextView) ViewBindings.findChildViewById(root, id);
      if (footerText == null) {
        break missingId;
      }

      return new ArticleDetailBinding(rootLayout, authorText, titleText, categoryText,
          dateText, durationText, coverImage, ratingText, progressBar, thumbnail, subtitleText,
          summaryText, tagsText, badgeImage, footerText);
    }
    // getResourceName turns the numeric id into package:type/entry form; for example, if date_text
    // is absent, id is still R.id.date_text and the message ends in id/date_text.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an already inflated footer card view instead of inflating one. It checks fifteen child ids
 * in order and keeps nine of them, along with the root. The first absent id makes bind throw a
 * NullPointerException naming it. The root is stored in both rootView and footerCard, so the two
 * fields are the same object. Wrapper, column and caption views are required to exist but are not
 * exposed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import de.selvivo.android.R;

public final class ItemFooterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same view as rootView; bind passes the root in for both.
   */
  @NonNull
  public final CardView footerCard;

  @NonNull
  public final TextView footerCardIconText;

  @NonNull
  public final ImageView footerCardImage;

  @NonNull
  public final TextView footerCardLblMale;

  /**
   * Holds the view with id footer_card_lbl_male_value; the TextView cast at lookup requires that
   * type.
   */
  @NonNull
  public final TextView footerCardLblMaleValue;

  /**
   * The only wrapper view kept; the avatar, male-label, uploads-label and left-column wrappers are
   * checked and then dropped.
   */
  @NonNull
  public final RelativeLayout footerCardSubtitleWrapper;

  @NonNull
  public final TextView footerCardLblUploadsValue;

  @NonNull
  public final TextView footerCardSubtitleLoc;

  @NonNull
  public final TextView footerCardTitle;

  @NonNull
  public final Button profileButton;

  @NonNull
  public final Button profileButton2;

  @NonNull
  public final Button profileButton3;

  /**
   * The arguments are stored unchanged in the same order as the fields.
   */
  private ItemFooterBinding(@NonNull CardView rootView, @NonNull CardView footerCard,
      @NonNull TextView footerCardIconText, @NonNull ImageView footerCardImage,
      @NonNull TextView footerCardLblMale, @NonNull TextView footerCardLblMaleValue,
      @NonNull RelativeLayout footerCardSubtitleWrapper,
      @NonNull TextView footerCardLblUploadsValue, @NonNull TextView footerCardSubtitleLoc,
      @NonNull TextView footerCardTitle, @NonNull Button profileButton,
      @NonNull Button profileButton2, @NonNull Button profileButton3) {
    this.rootView = rootView;
    this.footerCard = footerCard;
    this.footerCardIconText = footerCardIconText;
    this.footerCardImage = footerCardImage;
    this.footerCardLblMale = footerCardLblMale;
    this.footerCardLblMaleValue = footerCardLblMaleValue;
    this.footerCardSubtitleWrapper = footerCardSubtitleWrapper;
    this.footerCardLblUploadsValue = footerCardLblUploadsValue;
    this.footerCardSubtitleLoc = footerCardSubtitleLoc;
    this.footerCardTitle = footerCardTitle;
    this.profileButton = profileButton;
    this.profileButton2 = profileButton2;
    this.profileButton3 = profileButton3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No inflation happens here, so rootView must already be the footer card's root. Callers pass in
   * a view they inflated themselves.
   */
  @NonNull
  public static ItemFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException rather than the missing-id exception.
      CardView footerCard = (CardView) rootView;

      // footer_card_avatar_wrapper is looked up first and is only tested for presence; it is not
      // kept in the binding.
      id = R.id.footer_card_avatar_wrapper;
      RelativeLayout footerCardAvatarWrapper = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerCardAvatarWrapper == null) {
        break missingId;
      }

      id = R.id.footer_card_icon_text;
      TextView footerCardIconText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerCardIconText == null) {
        break missingId;
      }

      id = R.id.footer_card_image;
      ImageView footerCardImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (footerCardImage == null) {
        break missingId;
      }

      id = R.id.footer_card_lbl_male;
      TextView footerCardLblMale = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerCardLblMale == null) {
        break missingId;
      }

      id = R.id.footer_card_lbl_male_value;
      TextView footerCardLblMaleValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerCardLblMaleValue == null) {
        break missingId;
      }

      // footer_card_lbl_uploads is required but not kept; only its _value sibling becomes a field.
      id = R.id.footer_card_lbl_uploads;
      TextView footerCardLblUploads = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerCardLblUploads == null) {
        break missingId;
      }

      // Each of the three wrapper and column lookups here adds a required id without adding a
      // field.
      id = R.id.footer_card_lbl_male_wrapper;
      RelativeLayout footerCardLblMaleWrapper = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerCardLblMaleWrapper == null) {
        break missingId;
      }

      id = R.id.footer_card_lbl_uploads_wrapper;
      RelativeLayout footerCardLblUploadsWrapper = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerCardLblUploadsWrapper == null) {
        break missingId;
      }

      id = R.id.footer_card_left_column;
      RelativeLayout footerCardLeftColumn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerCardLeftColumn == null) {
        break missingId;
      }

      id = R.id.footer_card_subtitle_wrapper;
      RelativeLayout footerCardSubtitleWrapper = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerCardSubtitleWrapper == null) {
        break missingId;
      }

      id = R.id.footer_card_lbl_uploads_value;
      TextView footerCardLblUploadsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerCardLblUploadsValue == null) {
        break missingId;
      }

      // footer_card_subtitle must exist, but only footer_card_subtitle_loc and the subtitle
      // wrapper are exposed.
      id = R.id.footer_card_subtitle;
      TextView footerCardSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerCardSubtitle == null) {
        break missingId;
      }

      id = R.id.footer_card_subtitle_loc;
      TextView footerCardSubtitleLoc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerCardSubtitleLoc == null) {
        break missingId;
      }

      id = R.id.footer_card_title;
      TextView footerCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerCardTitle == null) {
        break missingId;
      }

      // The three profile buttons are looked up under three separate ids and must all be present.
      id = R.id.profile_button;
      Button profileButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.profile_button_2;
      Button profileButton2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (profileButton2 == null) {
        break missingId;
      }

      id = R.id.profile_button_3;
      Button profileButton3 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (profileButton3 == null) {
        break missingId;
      }

      // rootView is cast a second time and passed alongside footerCard, which already holds the
      // same view.
      return new ItemFooterBinding((CardView) rootView, footerCard, footerCardIconText,
          footerCardImage, footerCardLblMale, footerCardLblMaleValue, footerCardSubtitleWrapper,
          footerCardLblUploadsValue, footerCardSubtitleLoc, footerCardTitle, profileButton,
          profileButton2, profileButton3);
    }
    // id holds the last id assigned before the break, so the message names the first missing view
    // in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the inflatable_scroll_form layout and binds five of its views along with a
 * RelativeLayout root. Eight ids are looked up in order. scroll_form, scroll_form_logo and
 * scroll_form_options must exist but are not kept. Any missing id throws a NullPointerException
 * that names the first one absent. getRootLayout returns the same object as getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import de.selvivo.android.R;

public final class ScrollFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the view with id image, which the lookup requires to be a TextView.
   */
  @NonNull
  public final TextView image;

  @NonNull
  public final Button scrollFormBtnCbtPts;

  @NonNull
  public final ImageView scrollFormItemOption;

  /**
   * A RelativeLayout with id scroll_form_loading, exposed as a whole so callers can work with the
   * group.
   */
  @NonNull
  public final RelativeLayout scrollFormLoading;

  @NonNull
  public final TextView scrollFormText;

  private ScrollFormBinding(@NonNull RelativeLayout rootView, @NonNull TextView image,
      @NonNull Button scrollFormBtnCbtPts, @NonNull ImageView scrollFormItemOption,
      @NonNull RelativeLayout scrollFormLoading, @NonNull TextView scrollFormText) {
    this.rootView = rootView;
    this.image = image;
    this.scrollFormBtnCbtPts = scrollFormBtnCbtPts;
    this.scrollFormItemOption = scrollFormItemOption;
    this.scrollFormLoading = scrollFormLoading;
    this.scrollFormText = scrollFormText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /** The root under the name the callers read it by. */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the caller adds getRoot() to a container; parent, if given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.inflatable_scroll_form, parent, false);
    int id;
    missingId: {
      id = R.id.image;
      // Any view type other than TextView under id image throws ClassCastException here, before
      // the null test.
      TextView image = (TextView) ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.scroll_form_btn_cbt_pts;
      Button scrollFormBtnCbtPts = (Button) ViewBindings.findChildViewById(root, id);
      if (scrollFormBtnCbtPts == null) {
        break missingId;
      }

      id = R.id.scroll_form_item_option;
      ImageView scrollFormItemOption = (ImageView) ViewBindings.findChildViewById(root, id);
      if (scrollFormItemOption == null) {
        break missingId;
      }

      // The ScrollView, logo and options container are checked one after another. They are not
      // kept, but each must exist.
      id = R.id.scroll_form;
      ScrollView scrollForm = (ScrollView) ViewBindings.findChildViewById(root, id);
      if (scrollForm == null) {
        break missingId;
      }

      id = R.id.scroll_form_logo;
      ImageView scrollFormLogo = (ImageView) ViewBindings.findChildViewById(root, id);
      if (scrollFormLogo == null) {
        break missingId;
      }

      id = R.id.scroll_form_options;
      LinearLayout scrollFormOptions = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (scrollFormOptions == null) {
        break missingId;
      }

      // scroll_form_loading is looked up after the three checked-only views, so a missing one of
      // those is reported first.
      id = R.id.scroll_form_loading;
      RelativeLayout scrollFormLoading = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (scrollFormLoading == null) {
        break missingId;
      }

      id = R.id.scroll_form_text;
      TextView scrollFormText = (TextView) ViewBindings.findChildViewById(root, id);
      if (scrollFormText == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a RelativeLayout.
      return new ScrollFormBinding((RelativeLayout) root, image, scrollFormBtnCbtPts,
          scrollFormItemOption, scrollFormLoading, scrollFormText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates progress_switch and hands fifteen public view fields to a private constructor; the root
 * RelativeLayout is also exposed as contentLayout. inflate checks fifteen child IDs in sequence
 * and keeps fourteen of them. It throws a NullPointerException naming the first ID that is absent.
 * Most field names match neither the IDs nor the constructor parameters they come from, so the
 * mapping has to be traced through the constructor's positional arguments.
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

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Sixteen view fields. rootView and contentLayout always reference the same RelativeLayout, since
 * inflate passes one object for both.
 */
public final class ProgressSwitchBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.icon.
   */
  public final ImageView imageView;

  public final RelativeLayout contentLayout;

  /**
   * Filled from R.id.frame.
   */
  public final RelativeLayout progressContainer;

  /**
   * Filled from R.id.text_view3.
   */
  public final TextView footerText;

  /**
   * Filled from R.id.detail_card_progress; loadingBar is the other ProgressBar, filled from
   * R.id.progress.
   */
  public final ProgressBar progressBar;

  /**
   * Filled from R.id.thumbnail, while thumbnailView is filled from R.id.badge.
   */
  public final ImageView iconView;

  /**
   * Filled from R.id.title; titleText comes from R.id.progress_switch_text_view, and labelText
   * comes from R.id.subtitle.
   */
  public final TextView subtitleText;

  public final ImageView thumbnailView;

  /**
   * Filled from R.id.image_view10.
   */
  public final ImageView arrowView;

  public final TextView labelText;

  public final TextView titleText;

  public final ProgressBar loadingBar;

  /**
   * Filled from R.id.switch_trigger.
   */
  public final SwitchCompat toggleSwitch;

  /**
   * Filled from R.id.progress_switch_text_view2.
   */
  public final TextView valueText;

  /**
   * Filled from R.id.tab_title.
   */
  public final TextView hintText;

  /**
   * Sixteen positional parameters with repeated types, so swapping two TextView, ImageView or
   * ProgressBar arguments compiles and silently assigns views to the wrong fields.
   */
  private ProgressSwitchBinding(RelativeLayout rootView, ImageView imageView5,
      RelativeLayout switchLayout, RelativeLayout progressCircle, TextView textView3,
      ProgressBar progressBar, ImageView imageView6, TextView textView4, ImageView imageView9,
      ImageView imageView10, TextView textView8, TextView textView,
      ProgressBar progress, SwitchCompat switchTrigger, TextView textView2, TextView hint) {
    this.rootView = rootView;
    this.imageView = imageView5;
    this.contentLayout = switchLayout;
    this.progressContainer = progressCircle;
    this.footerText = textView3;
    this.progressBar = progressBar;
    this.iconView = imageView6;
    this.subtitleText = textView4;
    this.thumbnailView = imageView9;
    this.arrowView = imageView10;
    this.labelText = textView8;
    this.titleText = textView;
    this.loadingBar = progress;
    this.toggleSwitch = switchTrigger;
    this.valueText = textView2;
    this.hintText = hint;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final RelativeLayout getRootLayout() {
    return rootView;
  }

  public static ProgressSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The layout's top element must be a RelativeLayout. It is cast once, after the icon and
    // container checks, and is used as both the root and contentLayout.
    View rootView = inflater.inflate(R.layout.progress_switch, parent, false);
    // Every child below is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.container;
      // R.id.container must exist but is not kept.
      LinearLayout triggerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (triggerLayout == null) {
        break missingId;
      }

      // The root layout also serves as the switch layout.
      RelativeLayout switchLayout = (RelativeLayout) rootView;

      id = R.id.frame;
      // From here on each lookup runs only if every earlier one succeeded; for example, if
      // R.id.frame is missing, the remaining twelve IDs are never looked up.
      RelativeLayout progressCircle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      id = R.id.text_view3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.detail_card_progress;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.image_view10;
      ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.progress_switch_text_view;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.switch_trigger;
      SwitchCompat switchTrigger = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchTrigger == null) {
        break missingId;
      }

      id = R.id.progress_switch_text_view2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView hint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // switchLayout appears twice, as the root and as the contentLayout field.
      return new ProgressSwitchBinding(switchLayout, imageView5, switchLayout,
          progressCircle, textView3, progressBar, imageView6, textView4, imageView9, imageView10,
          textView8, textView, progress, switchTrigger, textView2, hint);
    }
    // id holds the first failed ID, for example R.id.switch_trigger when only the switch is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the refreshable_list layout: an included chart header, title, subtitle, detail and status
 * texts, an icon and an included footer, under a RelativeLayout root. inflate accepts a null
 * parent, builds the tree unattached and calls bind, which resolves eight IDs in order, wraps the
 * two included views in ChartHeaderBinding and HeaderBinding2, and throws with the first missing
 * ID's resource name. A returned binding therefore has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class RefreshableListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the ImageView found under actionable_image.
   */
  @NonNull
  public final ImageView iconImage;

  /**
   * Holds the TextView found under tab_title, passed in as cardItemText.
   */
  @NonNull
  public final TextView statusText;

  @NonNull
  public final HeaderBinding2 footer;

  @NonNull
  public final ChartHeaderBinding header;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  private RefreshableListBinding(@NonNull RelativeLayout rootView,
      @NonNull ChartHeaderBinding header, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView actionableImage,
      @NonNull TextView detailText, @NonNull HeaderBinding2 footer,
      @NonNull TextView cardItemText) {
    this.rootView = rootView;
    this.iconImage = actionableImage;
    this.statusText = cardItemText;
    this.footer = footer;
    this.header = header;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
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
  public static RefreshableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View view = inflater.inflate(R.layout.refreshable_list, parent, false);
    return bind(view);
  }

  @NonNull
  public static RefreshableListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_item4_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header binding is built as soon as its container is found, before the remaining IDs
      // are checked.
      ChartHeaderBinding binding_header = ChartHeaderBinding.bind(header);

      id = R.id.list_item4_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.actionable_image;
      ImageView actionableImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionableImage == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.footer_view;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      HeaderBinding2 binding_footer = HeaderBinding2.bind(footer);

      // refresh_layout is required but not kept; callers that need the SwipeRefreshLayout must
      // look it up from getRoot themselves.
      id = R.id.refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView cardItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardItemText == null) {
        break missingId;
      }

      // Eight arguments in constructor order; the icon and status text reach fields with different
      // names, iconImage and statusText.
      return new RefreshableListBinding((RelativeLayout) rootView, binding_header, titleText,
          subtitleText, actionableImage, detailText, binding_footer, cardItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

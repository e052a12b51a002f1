/*
 * Inflates the detail_panel layout and keeps ten of its views for callers. The inflate method
 * checks sixteen required ids in a fixed order plus one optional id, info_panel, which is null
 * when absent. Any missing required id stops the lookup and is reported in a NullPointerException.
 * The header, summary, footer, section and section-title views must exist but are not stored, and
 * infoPanel is the only field a caller has to null-check.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class DetailPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView image;

  /**
   * The only nullable view, filled from a lookup that never breaks, so layouts without info_panel
   * still bind; check it for null before use.
   */
  @Nullable
  public final LinearLayout infoPanel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Positional arguments follow lookup order, which places infoPanel between subtitleText and
   * titleText; several share a type, so a reordering would compile but bind the wrong views.
   */
  private DetailPanelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
                             @NonNull RecyclerView recyclerView,
                             @NonNull ProgressBar progressBar, @NonNull TextView detailText,
                             @NonNull TextView statusText, @NonNull TextView subtitleText,
                             @Nullable LinearLayout infoPanel, @NonNull TextView titleText,
                             @NonNull RecyclerView primaryList,
                             @NonNull RecyclerView secondaryList) {
    this.rootView = rootView;
    this.detailText = detailText;
    this.image = image;
    this.infoPanel = infoPanel;
    this.progressBar = progressBar;
    this.primaryList = primaryList;
    this.recyclerView = recyclerView;
    this.secondaryList = secondaryList;
    this.statusText = statusText;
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

  /**
   * parent may be null here; with attachToRoot false the view is never added to it, and a null
   * parent means no layout parameters are generated for the inflated root.
   */
  @NonNull
  public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.detail_panel, parent, false);
    int id;
    missingId: {
      id = R.id.detail_header;
      // Required only as a presence check: absence throws, but nothing keeps the header.
      LinearLayout detailHeader = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (detailHeader == null) {
        break missingId;
      }

      id = R.id.detail_summary;
      LinearLayout detailSummary = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (detailSummary == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.detail_progress;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = (TextView) ViewBindings.findChildViewById(root, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.detail_status;
      TextView statusText = (TextView) ViewBindings.findChildViewById(root, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.detail_subtitle;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Not required: may be null.
      LinearLayout infoPanel = (LinearLayout) ViewBindings.findChildViewById(root, R.id.info_panel);

      // The optional info_panel lookup does not assign id, so id still holds R.id.detail_subtitle
      // until this line, and info_panel can never be the id reported.
      id = R.id.detail_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detail_footer;
      LinearLayout detailFooter = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (detailFooter == null) {
        break missingId;
      }

      // The section containers and their title views are checked in pairs around each list; all
      // four must exist even though only the lists are kept.
      id = R.id.primary_section;
      RelativeLayout primarySection = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (primarySection == null) {
        break missingId;
      }

      id = R.id.primary_list;
      RecyclerView primaryList = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (primaryList == null) {
        break missingId;
      }

      id = R.id.primary_title;
      TextView primaryTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (primaryTitle == null) {
        break missingId;
      }

      id = R.id.secondary_section;
      RelativeLayout secondarySection = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (secondarySection == null) {
        break missingId;
      }

      id = R.id.secondary_list;
      RecyclerView secondaryList = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = R.id.secondary_title;
      TextView secondaryTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (secondaryTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every required lookup has succeeded.
      return new DetailPanelBinding((RelativeLayout) root, image, recyclerView, progressBar,
          detailText, statusText, subtitleText, infoPanel, titleText, primaryList, secondaryList);
    }
    // For example, a layout lacking secondary_title leaves id at R.id.secondary_title, and the
    // message names that entry.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

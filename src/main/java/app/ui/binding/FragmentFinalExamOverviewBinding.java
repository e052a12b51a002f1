/*
 * Binds the fragment_final_exam_overview layout: an included chart header, title, subtitle and
 * detail texts, an icon and a clickable container, under a ConstraintLayout root. inflate accepts
 * a null parent and then calls bind, which looks up seven children in order, binds two included
 * layouts through their own binding classes and throws naming the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentFinalExamOverviewBinding implements ViewBinding {
  /**
   * Holds the RelativeLayout found under the clickable ID.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ChartHeaderBinding header;

  /**
   * Holds the ImageView found under actionable_image.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  private final ConstraintLayout rootView;

  private FragmentFinalExamOverviewBinding(@NonNull ConstraintLayout rootView, @NonNull ChartHeaderBinding header,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView iconImage,
      @NonNull TextView detailText, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinalExamOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent may be null here; when given it only supplies layout parameters, since attachToRoot
    // is false.
    View view = inflater.inflate(R.layout.fragment_final_exam_overview, parent, false);
    return bind(view);
  }

  @NonNull
  public static FragmentFinalExamOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_item4_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The included header view is wrapped right away, so a ChartHeaderBinding exists before the
      // later lookups are checked.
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
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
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
      // The footer's HeaderBinding2 is built but its result is not kept; the footer view must
      // still be present for bind to reach the clickable lookup.
      HeaderBinding2.bind(footer);

      id = R.id.clickable;
      RelativeLayout clickable = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (clickable == null) {
        break missingId;
      }

      // Arguments follow constructor order: header, title, subtitle, icon, detail, then the
      // clickable layout as container.
      return new FragmentFinalExamOverviewBinding((ConstraintLayout) rootView, binding_header, titleText,
          subtitleText, iconImage, detailText, clickable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

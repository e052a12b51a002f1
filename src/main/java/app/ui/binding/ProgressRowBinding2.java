/*
 * Binds an existing view as a progress row: a RelativeLayout root holding a TextView title and a
 * ProgressBar value. Both ids are required, and bind throws a NullPointerException that names the
 * first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import de.selvivo.android.R;

public final class ProgressRowBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView progressRowTitle;

  @NonNull
  public final ProgressBar progressRowValue;

  private ProgressRowBinding2(@NonNull RelativeLayout rootView,
      @NonNull TextView progressRowTitle, @NonNull ProgressBar progressRowValue) {
    this.rootView = rootView;
    this.progressRowTitle = progressRowTitle;
    this.progressRowValue = progressRowValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No inflation happens here, so the caller passes the row's root view. Any View is accepted
   * until the cast at the end.
   */
  @NonNull
  public static ProgressRowBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_row_title;
      // The title is looked up before the value, so when both are missing, progress_row_title is
      // the one reported.
      TextView progressRowTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressRowTitle == null) {
        break missingId;
      }

      id = R.id.progress_row_value;
      ProgressBar progressRowValue = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressRowValue == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups succeed, so a root of the wrong type
      // with missing children fails on the missing id first.
      return new ProgressRowBinding2((RelativeLayout) rootView, progressRowTitle, progressRowValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

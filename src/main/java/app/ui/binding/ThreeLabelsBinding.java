/*
 * Wraps an existing LinearLayout with three labels. The bind method finds name_text, status_text
 * and value_label below the root and returns the binding only if all three exist; otherwise the
 * first missing id is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ThreeLabelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  /**
   * Filled from the view with id value_label.
   */
  @NonNull
  public final TextView valueText;

  private ThreeLabelsBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText,
                             @NonNull TextView statusText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.statusText = statusText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ThreeLabelsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order name, status, value, so if several are missing, name_text is the one
      // reported.
      id = R.id.name_text;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.value_label;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root is cast only after all three labels are found, so a root of another type fails
      // with ClassCastException here.
      return new ThreeLabelsBinding((LinearLayout) rootView, nameText, statusText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an existing LinearLayout as the root of an offline placeholder binding, with no child
 * views looked up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OfflinePlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OfflinePlaceholderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** The root under the name the callers read it by. */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static OfflinePlaceholderBinding bind(@NonNull View rootView) {
    // An explicit null check throws a NullPointerException with the message rootView before the
    // cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null view that is not a LinearLayout throws ClassCastException here.
    return new OfflinePlaceholderBinding((LinearLayout) rootView);
  }
}

package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The header of a list screen: one included button, already found by the parent binding. Callers
 * reach it as button or as view.
 */
public final class ChartHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Object button;

  @NonNull
  public final Object view;

  private ChartHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.button = rootView;
    this.view = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartHeaderBinding bind(@NonNull View rootView) {
    return new ChartHeaderBinding(rootView);
  }
}

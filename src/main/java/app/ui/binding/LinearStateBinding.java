package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The included state view (empty, error or loading) of a list screen, already found by its parent
 * binding.
 */
public final class LinearStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LinearStateBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public View getStateView() {
    return rootView;
  }

  @NonNull
  public static LinearStateBinding bind(@NonNull View rootView) {
    return new LinearStateBinding(rootView);
  }
}

package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * An included bar that its parent binding has already found; it holds no views of its own.
 */
public final class IncludedBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludedBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootLayout() {
    return rootView;
  }

  @NonNull
  public static IncludedBarBinding bind(@NonNull View rootView) {
    return new IncludedBarBinding(rootView);
  }
}

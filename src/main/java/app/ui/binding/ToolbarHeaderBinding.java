package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The toolbar header that its parent binding has already found; it holds no views of its own.
 */
public final class ToolbarHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ToolbarHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHeaderBinding bind(@NonNull View rootView) {
    return new ToolbarHeaderBinding(rootView);
  }
}

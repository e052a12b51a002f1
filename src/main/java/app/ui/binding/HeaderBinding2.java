package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The footer of a list screen: one included panel, already found by the parent binding. Callers
 * reach it as payload or as view.
 */
public final class HeaderBinding2 implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Object payload;

  @NonNull
  public final Object view;

  private HeaderBinding2(@NonNull View rootView) {
    this.rootView = rootView;
    this.payload = rootView;
    this.view = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding2 bind(@NonNull View rootView) {
    return new HeaderBinding2(rootView);
  }
}

package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A part of a card (its empty state or its footer) that the parent binding builds from a view it
 * has already found: root is that view, divider the view that separates the part.
 */
public final class CardHeaderBinding implements ViewBinding {
  @NonNull
  public final Object root;

  @NonNull
  public final Object divider;

  public CardHeaderBinding(int mode, @NonNull Object root, @NonNull Object divider) {
    this.root = root;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return (View) root;
  }
}

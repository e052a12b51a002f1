/*
 * Holds a RelativeLayout together with its parent, an optional payload and an int kind. It is
 * built directly by its public constructor rather than by inflating a layout, and getRoot returns
 * the layout for every kind.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class TaggedViewBinding implements ViewBinding {
  @NonNull
  public final ViewGroup parent;

  @NonNull
  private final RelativeLayout layout;

  @Nullable
  public final Object payload;

  public final int kind;

  @NonNull
  public RelativeLayout getLayout() {
    return layout;
  }

  /**
   * No checks are made: payload may be null and kind may be any int.
   */
  public TaggedViewBinding(@NonNull RelativeLayout layout, @Nullable Object payload, @NonNull ViewGroup parent, int kind) {
    this.kind = kind;
    this.layout = layout;
    this.payload = payload;
    this.parent = parent;
  }

  @Override
  @NonNull
  public View getRoot() {
    // every kind shares the same root layout
    switch (this.kind) {
      default: return this.layout;
    }
  }
}

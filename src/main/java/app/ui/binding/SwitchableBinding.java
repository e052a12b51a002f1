/*
 * Holds one of several layouts, each with a root, a content view and a layout group, and returns
 * the root typed by the variant number. Only variant 0 is built here: inflate takes
 * toolbar_layout3 and uses its container view as content and its toolbar as layout. Other variants
 * come from callers of the public constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import de.selvivo.android.R;

public final class SwitchableBinding implements ViewBinding {
  // Variant 0 has a ConstraintLayout root, every other variant a RelativeLayout root.
  public final int variant;

  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final View content;

  @NonNull
  public final ViewGroup layout;

  /**
   * The constructor is public so callers can build other variants, with the rule that the root
   * type matches the variant.
   */
  public SwitchableBinding(@NonNull ViewGroup rootView, @NonNull View content,
      @NonNull ViewGroup layout, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.content = content;
    this.layout = layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The cast checks the root against the type the variant promises; a mismatch throws
    // ClassCastException.
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        return (RelativeLayout) rootView;
    }
  }

  @NonNull
  public RelativeLayout getRelativeLayoutRoot() {
    // Only valid for variants whose root is a RelativeLayout; a variant 0 root makes this cast
    // throw.
    return (RelativeLayout) rootView;
  }

  @NonNull
  public ConstraintLayout getConstraintLayoutRoot() {
    // Only valid for variant 0 roots; calling it on a RelativeLayout root throws
    // ClassCastException.
    return (ConstraintLayout) rootView;
  }

  /**
   * Variant 0 from toolbar_layout3: the container is the content, the toolbar the layout.
   */
  @NonNull
  public static SwitchableBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.toolbar_layout3, null, false);
    // The toolbar is cast to ViewGroup before the constructor runs, and the variant is fixed at 0
    // so that getRoot casts to ConstraintLayout.
    return new SwitchableBinding((ViewGroup) root, root.findViewById(R.id.container),
        (ViewGroup) root.findViewById(R.id.toolbar), 0);
  }
}

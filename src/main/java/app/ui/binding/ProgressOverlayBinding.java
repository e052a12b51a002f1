/*
 * Data-binding class for a progress overlay that hands a ProgressBar and a ConstraintLayout root
 * to BaseProgressBinding and has no binding expressions to evaluate. dirtyFlags, guarded by the
 * object's monitor, tracks whether a rebind is pending; the constructor marks it dirty and
 * requests a rebind, and executeBindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class ProgressOverlayBinding extends BaseProgressBinding {
  /**
   * Maps progress_row_progress to slot 1 of the array mapBindings fills.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with all bits set; any nonzero value makes hasPendingBindings report true.
   */
  private long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.progress_row_progress, 1);
  }

  public ProgressOverlayBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ProgressOverlayBinding(final DataBindingComponent bindingComponent, @NonNull final View root,
      final Object[] bindings) {
    // bindings has the two slots requested above; slot 1 holds the ProgressBar and slot 0 is cast
    // to the root ConstraintLayout.
    super(bindingComponent, root, (ProgressBar) bindings[1], (ConstraintLayout) bindings[0]);
    this.rootLayout.setTag(null);
    // Storing this binding as a tag under R.id.dataBinding lets it be found again from its root
    // view.
    root.setTag(R.id.dataBinding, this);

    synchronized (this) {
      dirtyFlags = 1;
    }

    // Applies the bindings when needed.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}

/*
 * A data-binding class for a ConstraintLayout item that tracks pending work with a dirty-flag
 * bitmask but binds no variables. Construction maps the views, tags the root with this binding,
 * marks the flags dirty and requests a rebind. executeBindings later clears the flags, and
 * hasPendingBindings reports whether any are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class ConstraintItemBinding extends BaseBinding {
  /**
   * Maps five child IDs to slots 1 to 5 of the bindings array; slot 0 is the root
   * ConstraintLayout.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clerkship, 1);
    sViewsWithIds.put(R.id.date, 2);
    sViewsWithIds.put(R.id.constraint_item_label, 3);
    sViewsWithIds.put(R.id.avatar_image, 4);
    sViewsWithIds.put(R.id.line1_text, 5);
  }

  private long mDirtyFlags = -1L;

  public ConstraintItemBinding(DataBindingComponent bindingComponent, View root) {
    // The count 6 is one slot for the root plus the five mapped IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  // The view bindings are mapped before the super constructor runs.
  private ConstraintItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // getTag with key R.id.dataBinding on root returns this binding.
    root.setTag(R.id.dataBinding, this);
    // Setting bit 0x1 makes hasPendingBindings return true until executeBindings resets the flags;
    // all three places lock on this, so reads and writes of the flags stay consistent across
    // threads.
    synchronized(this) {
      this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}

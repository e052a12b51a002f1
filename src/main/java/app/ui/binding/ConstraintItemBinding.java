package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class ConstraintItemBinding extends BaseBinding {
  /**
   * Maps five view IDs to slots 1 to 5. Slot 0 has no entry and is read below as the
   * ConstraintLayout. The size 6 is the highest slot plus one.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362191, 1);
    sViewsWithIds.put(2131362390, 2);
    sViewsWithIds.put(2131363410, 3);
    sViewsWithIds.put(2131362118, 4);
    sViewsWithIds.put(2131362760, 5);
  }

  /**
   * Starts with all bits set. The constructor resets it to 1, and every access holds the lock on
   * this.
   */
  private long mDirtyFlags = -1L;

  public ConstraintItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  // The view bindings are mapped before the super constructor runs.
  private ConstraintItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // getTag with key 2131362389 on root returns this binding.
    root.setTag(2131362389, this);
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

/*
 * Supplies a ViewDataBinding that observes no fields and takes no variables, so every field change
 * and variable is refused.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of a layout without bound views. ConstraintItemBinding collects the views.
 */
public abstract class BaseBinding extends ViewDataBinding {
  protected BaseBinding(Object bindingComponent, View root) {
    // The 0 tells ViewDataBinding there are no local fields to observe.
    super(bindingComponent, root, 0);
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }
}

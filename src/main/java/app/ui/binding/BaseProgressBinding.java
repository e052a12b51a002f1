/*
 * Holds a progress overlay's bar and root layout in a ViewDataBinding that watches no fields and
 * takes no variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of a progress overlay: a progress bar on a ConstraintLayout root.
 * ProgressOverlayBinding collects the views.
 */
public abstract class BaseProgressBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  protected BaseProgressBinding(Object bindingComponent, View root, ProgressBar progressBar,
      ConstraintLayout rootLayout) {
    // There are zero observed local fields, which is why onFieldChange below can always return
    // false.
    super(bindingComponent, root, 0);
    // Both views are stored as given; the constructor checks neither for null.
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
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

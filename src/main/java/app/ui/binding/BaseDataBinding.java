/*
 * Stores the root ConstraintLayout of a detail layout in a ViewDataBinding that observes nothing.
 * It accepts no field changes and no variables, and invalidateAll only schedules a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of a detail layout on a ConstraintLayout root. ConstraintDetailBinding collects the
 * views; only the root is read from here.
 */
public abstract class BaseDataBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Of the twenty-one arguments after root, only rootLayout is kept. includeBar is the only
   * argument marked as allowed to be null.
   */
  protected BaseDataBinding(Object bindingComponent, View root, TextView text5, TextView text19,
      ImageView image18, TextView text17, TextView text6, TextView text15, TextView text11,
      TextView text8, TextView text12, @Nullable IncludedBarBinding includeBar, TextView text10,
      Button button16, ProgressBar progress21, View view20, TextView text4, TextView text14,
      ConstraintLayout rootLayout, TextView text9, TextView text3, TextView text7,
      TextView text13) {
    super(bindingComponent, root, 0);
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
    // Returning false tells the caller that this binding uses no variable id.
    return false;
  }
}

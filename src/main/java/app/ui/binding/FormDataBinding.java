package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Data binding for a form layout. Its views are collected once by id and handed to the base
 * constructor, and dirtyFlags tracks whether a rebind is pending.
 */
public final class FormDataBinding extends DataBindingBase {
  @NonNull
  private static final SparseIntArray viewIdIndex = new SparseIntArray();

  private long dirtyFlags = -1L;

  static {
    viewIdIndex.put(2131362950, 1);
    viewIdIndex.put(2131362122, 2);
    viewIdIndex.put(2131362391, 3);
    viewIdIndex.put(2131362390, 4);
    viewIdIndex.put(2131362192, 5);
    viewIdIndex.put(2131362191, 6);
    viewIdIndex.put(2131363518, 7);
    viewIdIndex.put(2131363298, 8);
    viewIdIndex.put(2131362789, 9);
    viewIdIndex.put(2131363030, 10);
    viewIdIndex.put(2131362121, 11);
    viewIdIndex.put(2131363024, 12);
    viewIdIndex.put(2131363025, 13);
    viewIdIndex.put(2131363029, 14);
    viewIdIndex.put(2131362638, 15);
    viewIdIndex.put(2131363039, 16);
    viewIdIndex.put(2131362411, 17);
    viewIdIndex.put(2131362412, 18);
    viewIdIndex.put(2131362413, 19);
    viewIdIndex.put(2131363234, 20);
    viewIdIndex.put(2131362417, 21);
    viewIdIndex.put(2131362414, 22);
    viewIdIndex.put(2131362415, 23);
    viewIdIndex.put(2131362416, 24);
    viewIdIndex.put(2131363235, 25);
    viewIdIndex.put(2131362421, 26);
    viewIdIndex.put(2131362418, 27);
    viewIdIndex.put(2131362419, 28);
    viewIdIndex.put(2131362420, 29);
    viewIdIndex.put(2131363236, 30);
    viewIdIndex.put(2131362422, 31);
    viewIdIndex.put(2131363065, 32);
    viewIdIndex.put(2131363066, 33);
    viewIdIndex.put(2131363068, 34);
    viewIdIndex.put(2131363067, 35);
    viewIdIndex.put(2131363073, 36);
    viewIdIndex.put(2131363069, 37);
    viewIdIndex.put(2131363070, 38);
    viewIdIndex.put(2131363072, 39);
    viewIdIndex.put(2131363071, 40);
    viewIdIndex.put(2131363078, 41);
    viewIdIndex.put(2131363074, 42);
    viewIdIndex.put(2131363075, 43);
    viewIdIndex.put(2131363077, 44);
    viewIdIndex.put(2131363076, 45);
    viewIdIndex.put(2131362984, 46);
    viewIdIndex.put(2131363085, 47);
  }

  /**
   * The array length of 48 must exceed the highest slot in viewIdIndex (47), so adding a view
   * means raising both.
   */
  public FormDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // collects the layout's views into an array, indexed as in viewIdIndex
    this(bindingComponent, root, mapBindings(bindingComponent, root, 48, null, viewIdIndex));
  }

  private FormDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type the base constructor expects at that position, so a mismatched
    // slot fails here with ClassCastException.
    super(bindingComponent, root, (CardView) bindings[2], (AutoCompleteTextView) bindings[6],
        (TextInputLayout) bindings[5], (TextInputEditText) bindings[4], (TextInputLayout) bindings[3],
        (TextInputEditText) bindings[17], (TextInputEditText) bindings[18], (TextInputEditText) bindings[19],
        (TextInputEditText) bindings[22], (TextInputEditText) bindings[23], (TextInputEditText) bindings[24],
        (TextInputEditText) bindings[27], (TextInputEditText) bindings[28], (TextInputEditText) bindings[29],
        (TextInputEditText) bindings[31], (TextInputEditText) bindings[15], (TextInputEditText) bindings[9],
        (RelativeLayout) bindings[0], (TextInputEditText) bindings[46], (AutoCompleteTextView) bindings[12],
        (AutoCompleteTextView) bindings[13], (AutoCompleteTextView) bindings[14], (CheckBox) bindings[10],
        (TextInputEditText) bindings[16], (TextInputEditText) bindings[32], (TextInputEditText) bindings[33],
        (AutoCompleteTextView) bindings[35], (TextInputEditText) bindings[34], (TextInputEditText) bindings[37],
        (AutoCompleteTextView) bindings[40], (TextInputEditText) bindings[39], (TextInputEditText) bindings[42],
        (TextInputEditText) bindings[43], (AutoCompleteTextView) bindings[45], (TextInputEditText) bindings[44],
        (ProgressBar) bindings[47], (AutoCompleteTextView) bindings[20], (AutoCompleteTextView) bindings[25],
        (AutoCompleteTextView) bindings[30], (AutoCompleteTextView) bindings[8], (AutoCompleteTextView) bindings[7]
        );
    // Slot 1 may be null, and the included layout is bound only when it is present.
    Object includedView = bindings[1];
    if (includedView != null) {
      IncludedLayoutBinding.bind((View) includedView);
    }
    this.rootLayout.setTag(null);
    // Stores this binding on the root under a resource-id key so it can be found from the view
    // later. Android requires such a key to be a resource id.
    root.setTag(2131362389, this);
    // dirtyFlags is read and written only under this object's lock, here and in executeBindings
    // and hasPendingBindings.
    synchronized(this) {
        // Sets one pending bit, so hasPendingBindings reports true until executeBindings clears
        // it.
        this.dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected final void executeBindings() {
    // No expressions are bound, so running the bindings only clears every pending flag.
    synchronized(this) {
        dirtyFlags = 0x0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit counts as a pending binding.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
}

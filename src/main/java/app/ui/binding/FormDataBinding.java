/*
 * Wraps a data-binding layout whose views are located through an id-to-slot table rather than by
 * one lookup per view. The public constructor has mapBindings fill a 48-slot array. The private
 * constructor then casts chosen slots and passes them to DataBindingBase, binds the included bar
 * if present, tags the root with this binding and schedules a first rebind. The dirty-flag field
 * is the only state kept here: the constructor marks it, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero, each inside a block synchronized on this
 * object.
 */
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

public final class FormDataBinding extends DataBindingBase {
  @NonNull
  private static final SparseIntArray viewIdIndex = new SparseIntArray();

  /**
   * Initialized to -1 (every bit set); the constructor then stores 0x2, and hasPendingBindings
   * treats any non-zero value as pending.
   */
  private long dirtyFlags = -1L;

  static {
    viewIdIndex.put(R.id.include_bar, 1);
    viewIdIndex.put(R.id.content_container, 2);
    viewIdIndex.put(R.id.date_layout, 3);
    viewIdIndex.put(R.id.date, 4);
    viewIdIndex.put(R.id.clerkship_layout, 5);
    viewIdIndex.put(R.id.clerkship, 6);
    viewIdIndex.put(R.id.type_of_visit, 7);
    viewIdIndex.put(R.id.setting, 8);
    viewIdIndex.put(R.id.location, 9);
    viewIdIndex.put(R.id.patient_seen_before, 10);
    viewIdIndex.put(R.id.detail_panel2_card, 11);
    viewIdIndex.put(R.id.patient_age, 12);
    viewIdIndex.put(R.id.patient_gender, 13);
    viewIdIndex.put(R.id.patient_race, 14);
    viewIdIndex.put(R.id.history, 15);
    viewIdIndex.put(R.id.physical_examination, 16);
    viewIdIndex.put(R.id.diagnosis1, 17);
    viewIdIndex.put(R.id.diagnosis1_history_findings, 18);
    viewIdIndex.put(R.id.diagnosis1_physical_exam_findings, 19);
    viewIdIndex.put(R.id.role_in_diagnosis1, 20);
    viewIdIndex.put(R.id.diagnosis2_section, 21);
    viewIdIndex.put(R.id.diagnosis2, 22);
    viewIdIndex.put(R.id.diagnosis2_history_findings, 23);
    viewIdIndex.put(R.id.diagnosis2_physical_exam_findings, 24);
    viewIdIndex.put(R.id.role_in_diagnosis2, 25);
    viewIdIndex.put(R.id.diagnosis3_section, 26);
    viewIdIndex.put(R.id.diagnosis3, 27);
    viewIdIndex.put(R.id.diagnosis3_history_findings, 28);
    viewIdIndex.put(R.id.diagnosis3_physical_exam_findings, 29);
    viewIdIndex.put(R.id.role_in_diagnosis3, 30);
    viewIdIndex.put(R.id.diagnostic_studies, 31);
    viewIdIndex.put(R.id.procedure1, 32);
    viewIdIndex.put(R.id.procedure1_history_findings, 33);
    viewIdIndex.put(R.id.procedure1_physical_exam_findings, 34);
    viewIdIndex.put(R.id.procedure1_level_of_involvement, 35);
    viewIdIndex.put(R.id.procedure2_section, 36);
    viewIdIndex.put(R.id.procedure2, 37);
    viewIdIndex.put(R.id.procedure2_history_findings, 38);
    viewIdIndex.put(R.id.procedure2_physical_exam_findings, 39);
    viewIdIndex.put(R.id.procedure2_level_of_involvement, 40);
    viewIdIndex.put(R.id.procedure3_section, 41);
    viewIdIndex.put(R.id.procedure3, 42);
    viewIdIndex.put(R.id.procedure3_history_findings, 43);
    viewIdIndex.put(R.id.procedure3_physical_exam_findings, 44);
    viewIdIndex.put(R.id.procedure3_level_of_involvement, 45);
    viewIdIndex.put(R.id.notes, 46);
    viewIdIndex.put(R.id.progress_bar, 47);
  }

  /**
   * Public entry point: it builds the slot array from root and delegates to the private
   * constructor, because the superclass call must be the first statement and needs the views
   * already cast.
   */
  public FormDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // collects the layout's views into an array, indexed as in viewIdIndex
    this(bindingComponent, root, mapBindings(bindingComponent, root, 48, null, viewIdIndex));
  }

  private FormDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass's parameter order, not slot order: bindings[2] comes
    // first and bindings[6] comes before bindings[5]. A slot whose view has a different class than
    // its cast fails here with ClassCastException.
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
    // Slot 1 holds the included bar; when it is null, the include is skipped rather than bound.
    Object includedView = bindings[1];
    if (includedView != null) {
      IncludedLayoutBinding.bind((View) includedView);
    }
    // Clears the root layout's tag once the slot array has been built.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view under R.id.dataBinding, the key the data-binding
    // library uses to find an existing binding for a view.
    root.setTag(R.id.dataBinding, this);
    // 0x2 marks a pending bind, so hasPendingBindings returns true until executeBindings runs
    // after the rebind request below.
    synchronized(this) {
        this.dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0x0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
}

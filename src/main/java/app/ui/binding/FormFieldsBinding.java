/*
 * Data-binding class for a long form layout; its views are collected in one pass and handed to the
 * superclass. The static VIEW_INDEXES table maps each view id to a slot in a 48-entry array. The
 * public constructor has mapBindings fill that array and lets bindIncludedLayout bind the include
 * at slot 1. The private constructor then casts the slots into the superclass's typed parameters,
 * with slot 0 as the root RelativeLayout. Finally the binding tags its root, marks itself dirty
 * and requests a rebind. executeBindings only clears the dirty flags, so hasPendingBindings turns
 * false after the first executeBindings call.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormFieldsBinding extends DataBindingBase {
    /**
     * Id-to-slot table, filled once in the static block. Slots run from 1 to 47 and 0 is left for
     * the root, which is why mapBindings is asked for 48 slots.
     */
    private static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    /**
     * A nonzero value means a rebind is pending. The constructor body always replaces the -1
     * initial value before the object is used.
     */
    private long mDirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(R.id.include_bar, 1);
        VIEW_INDEXES.put(R.id.content_container, 2);
        VIEW_INDEXES.put(R.id.date_layout, 3);
        VIEW_INDEXES.put(R.id.date, 4);
        VIEW_INDEXES.put(R.id.clerkship_layout, 5);
        VIEW_INDEXES.put(R.id.clerkship, 6);
        VIEW_INDEXES.put(R.id.type_of_visit, 7);
        VIEW_INDEXES.put(R.id.setting, 8);
        VIEW_INDEXES.put(R.id.location, 9);
        VIEW_INDEXES.put(R.id.patient_seen_before, 10);
        VIEW_INDEXES.put(R.id.detail_panel2_card, 11);
        VIEW_INDEXES.put(R.id.patient_age, 12);
        VIEW_INDEXES.put(R.id.patient_gender, 13);
        VIEW_INDEXES.put(R.id.patient_race, 14);
        VIEW_INDEXES.put(R.id.history, 15);
        VIEW_INDEXES.put(R.id.physical_examination, 16);
        VIEW_INDEXES.put(R.id.diagnosis1, 17);
        VIEW_INDEXES.put(R.id.diagnosis1_history_findings, 18);
        VIEW_INDEXES.put(R.id.diagnosis1_physical_exam_findings, 19);
        VIEW_INDEXES.put(R.id.role_in_diagnosis1, 20);
        VIEW_INDEXES.put(R.id.diagnosis2_section, 21);
        VIEW_INDEXES.put(R.id.diagnosis2, 22);
        VIEW_INDEXES.put(R.id.diagnosis2_history_findings, 23);
        VIEW_INDEXES.put(R.id.diagnosis2_physical_exam_findings, 24);
        VIEW_INDEXES.put(R.id.role_in_diagnosis2, 25);
        VIEW_INDEXES.put(R.id.diagnosis3_section, 26);
        VIEW_INDEXES.put(R.id.diagnosis3, 27);
        VIEW_INDEXES.put(R.id.diagnosis3_history_findings, 28);
        VIEW_INDEXES.put(R.id.diagnosis3_physical_exam_findings, 29);
        VIEW_INDEXES.put(R.id.role_in_diagnosis3, 30);
        VIEW_INDEXES.put(R.id.diagnostic_studies, 31);
        VIEW_INDEXES.put(R.id.procedure1, 32);
        VIEW_INDEXES.put(R.id.procedure1_history_findings, 33);
        VIEW_INDEXES.put(R.id.procedure1_physical_exam_findings, 34);
        VIEW_INDEXES.put(R.id.procedure1_level_of_involvement, 35);
        VIEW_INDEXES.put(R.id.procedure2_section, 36);
        VIEW_INDEXES.put(R.id.procedure2, 37);
        VIEW_INDEXES.put(R.id.procedure2_history_findings, 38);
        VIEW_INDEXES.put(R.id.procedure2_physical_exam_findings, 39);
        VIEW_INDEXES.put(R.id.procedure2_level_of_involvement, 40);
        VIEW_INDEXES.put(R.id.procedure3_section, 41);
        VIEW_INDEXES.put(R.id.procedure3, 42);
        VIEW_INDEXES.put(R.id.procedure3_history_findings, 43);
        VIEW_INDEXES.put(R.id.procedure3_physical_exam_findings, 44);
        VIEW_INDEXES.put(R.id.procedure3_level_of_involvement, 45);
        VIEW_INDEXES.put(R.id.notes, 46);
        VIEW_INDEXES.put(R.id.progress_bar, 47);
    }

    /**
     * bindings must be the array filled from VIEW_INDEXES. Each cast requires the view in that
     * slot to be of the named class, or construction throws ClassCastException.
     */
    private FormFieldsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not the slot numbers. After the
        // slot-2 card come slots 6, 5, 4 and 3, and the slot-0 root sits in the middle of the
        // list. Any edit must match the superclass parameter order.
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
                (AutoCompleteTextView) bindings[30], (AutoCompleteTextView) bindings[8], (AutoCompleteTextView) bindings[7]);
        // Clears the plain tag of the slot-0 view, which mapBindings reads while mapping. The
        // binding itself is then stored under the separate R.id.dataBinding key.
        rootLayout.setTag(null);
        // Storing this under R.id.dataBinding lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        // The flag is written under the object's lock, the same lock executeBindings and
        // hasPendingBindings take. A Java long written without that lock is not guaranteed to be
        // seen whole by another thread.
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Because the flag is already 2 here, hasPendingBindings reports true from now until
        // executeBindings runs.
        requestRebind();
    }

    // Binds the included layout at index 1 before the base binding is constructed.
    private static Object[] bindIncludedLayout(Object[] bindings) {
        // Slot 1 stays null when mapBindings found no include_bar view. In that case nothing is
        // bound and the array goes on unchanged.
        Object included = bindings[1];
        if (included != null) {
            IncludedBarBinding.bind((View) included);
        }
        // The array itself is not modified. It is returned so the call can sit inline inside the
        // this(...) argument list.
        return bindings;
    }

    @Override
    protected final void executeBindings() {
        // No variables are bound, so a rebind pass only resets the dirty flags to zero.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings call.
            return mDirtyFlags != 0L;
        }
    }

    public FormFieldsBinding(DataBindingComponent bindingComponent, View root) {
        // Arguments to this(...) are evaluated before the private constructor runs. So mapBindings
        // fills the 48 slots first, then bindIncludedLayout handles slot 1, and only then do the
        // casts and tagging happen.
        this(bindingComponent, root, bindIncludedLayout(mapBindings(bindingComponent, root, 48, null, VIEW_INDEXES)));
    }
}

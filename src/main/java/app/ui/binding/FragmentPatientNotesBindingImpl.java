/*
 * Data-binding class for a notes screen with a list, a progress view, an empty state and an add
 * button. mapBindings fills an 8-slot array using VIEW_INDEXES, and the private constructor passes
 * slots 0 and 2 through 7 to ScrollBaseBinding with casts. It then tags the root and marks the
 * binding dirty. No variables are bound, so executeBindings only clears the flag, and
 * hasPendingBindings is true until that first call.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentPatientNotesBindingImpl extends ScrollBaseBinding {
    /**
     * Ids map to slots 1 to 7. Slot 0 is the ConstraintLayout root, hence the array size of 8 in
     * the public constructor.
     */
    private static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    private long mDirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(R.id.scroll_view, 1);
        VIEW_INDEXES.put(R.id.notes_list, 2);
        VIEW_INDEXES.put(R.id.progress_row_progress, 3);
        VIEW_INDEXES.put(R.id.empty_view, 4);
        VIEW_INDEXES.put(R.id.empty_title_text, 5);
        VIEW_INDEXES.put(R.id.empty_message_text, 6);
        VIEW_INDEXES.put(R.id.add_note_button, 7);
    }

    private FragmentPatientNotesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of the wrong class in any slot makes its cast throw ClassCastException. Slot 0
        // must be a ConstraintLayout.
        super(bindingComponent, root, (Button) bindings[7], (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[4], (TextView) bindings[6], (TextView) bindings[5],
                (ProgressBar) bindings[3], (RecyclerView) bindings[2]);
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only zero versus nonzero is tested, so this 1 simply marks a rebind as pending until
            // executeBindings clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public FragmentPatientNotesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_INDEXES));
    }
}

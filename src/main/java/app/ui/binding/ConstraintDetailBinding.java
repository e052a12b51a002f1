/*
 * Data-binding class for a ConstraintLayout screen whose views are collected by index rather than
 * by separate lookups. VIEW_IDS maps each view ID to a slot number, and mapBindings fills an array
 * of 22 slots from the root. The private constructor casts those slots in the order the
 * BaseDataBinding constructor expects. dirtyFlags records whether a rebind is pending: the
 * constructor marks it and requests a rebind, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class ConstraintDetailBinding extends BaseDataBinding {
    /**
     * Covers slots 1 to 21; the constructor reads slot 0 as the root ConstraintLayout. Every index
     * here must stay below the 22 passed to mapBindings, or the array has no room for it.
     */
    private static final SparseIntArray VIEW_IDS;
    /**
     * Non-zero while a rebind is pending; hasPendingBindings only tests against zero, so which
     * bits are set does not change its answer.
     */
    private long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.include_bar, 1);
        VIEW_IDS.put(R.id.detail_image, 2);
        VIEW_IDS.put(R.id.tab_title, 3);
        VIEW_IDS.put(R.id.detail_text_4, 4);
        VIEW_IDS.put(R.id.detail_text_5, 5);
        VIEW_IDS.put(R.id.date, 6);
        VIEW_IDS.put(R.id.detail_text_7, 7);
        VIEW_IDS.put(R.id.detail_text_8, 8);
        VIEW_IDS.put(R.id.detail_text_9, 9);
        VIEW_IDS.put(R.id.detail_text_10, 10);
        VIEW_IDS.put(R.id.detail_text_11, 11);
        VIEW_IDS.put(R.id.detail_text_12, 12);
        VIEW_IDS.put(R.id.detail_text_13, 13);
        VIEW_IDS.put(R.id.detail_text_14, 14);
        VIEW_IDS.put(R.id.detail_text_15, 15);
        VIEW_IDS.put(R.id.detail_button, 16);
        VIEW_IDS.put(R.id.detail_text_17, 17);
        VIEW_IDS.put(R.id.detail_image_18, 18);
        VIEW_IDS.put(R.id.detail_text_19, 19);
        VIEW_IDS.put(R.id.detail_view_20, 20);
        VIEW_IDS.put(R.id.progress_row_progress, 21);
    }

    public ConstraintDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 22 is the slot count, one more than the highest index in VIEW_IDS. The null argument
        // declares no included layouts to mapBindings, which is why slot 1 is turned into a
        // binding by hand in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, VIEW_IDS));
    }

    private ConstraintDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a slot with a view type. For example, detail_button maps to 16 in
        // VIEW_IDS, so bindings[16] is cast to Button and passed as the twelfth view argument.
        // When slot 1 is null, the included bar is passed as null instead of an
        // IncludedBarBinding.
        super(bindingComponent, root, ((TextView) bindings[5]), ((TextView) bindings[19]),
                ((ImageView) bindings[18]), ((TextView) bindings[17]), ((TextView) bindings[6]),
                ((TextView) bindings[15]), ((TextView) bindings[11]), ((TextView) bindings[8]),
                ((TextView) bindings[12]), (
                        bindings[1] != null ? IncludedBarBinding.bind(((View) bindings[1])) : null),
                ((TextView) bindings[10]), ((Button) bindings[16]), ((ProgressBar) bindings[21]),
                ((View) bindings[20]), ((TextView) bindings[4]), ((TextView) bindings[14]),
                ((ConstraintLayout) bindings[0]), ((TextView) bindings[9]), ((TextView) bindings[3]),
                ((TextView) bindings[7]), ((TextView) bindings[13]));
        // Sets every bit at first; the value that matters for the scheduled rebind is the 1 stored
        // under the lock just below.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding tag key, where the data
        // binding library looks up the binding for that view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules executeBindings; until it runs, hasPendingBindings returns true because
        // dirtyFlags is 1.
        this.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        // Clears all dirty bits under the object's lock, so a concurrent hasPendingBindings() sees either the old
        // or the cleared value.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending changes while any bit is set. Read under the same lock as executeBindings().
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}

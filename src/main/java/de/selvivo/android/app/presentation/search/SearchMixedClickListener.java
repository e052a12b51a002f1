/*
 * Click listener for two unrelated owners, picked by the type code. 0 sends
 * SearchResultAdapter.onSimpleConceptClick a binding view holder. Any other value asks a
 * DueDateFragment to show its date picker with the given date-set listener.
 */
package de.selvivo.android.app.presentation.search;

import android.app.DatePickerDialog;
import android.view.View;

import app.presentation.duedate.DueDateFragment;

public final class SearchMixedClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final Object item;

    public SearchMixedClickListener(int type, Object owner, Object item) {
        this.type = type;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object item = this.item;
        Object owner = this.owner;
        // owner and item are plain objects cast here, so they must match the type code or the
        // click throws.
        switch (i) {
            case 0:
                SearchResultAdapter.onSimpleConceptClick((SearchResultAdapter) owner, (SearchBindingViewHolder) item);
                return;
            default:
                DueDateFragment.showDatePicker((DueDateFragment) owner, (DatePickerDialog.OnDateSetListener) item);
                return;
        }
    }
}

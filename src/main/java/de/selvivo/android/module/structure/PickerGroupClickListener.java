package de.selvivo.android.module.structure;

import android.view.View;
import android.widget.ExpandableListView;

public final class PickerGroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final PickerFragment owner;

    public PickerGroupClickListener(PickerFragment pickerFragment) {
        this.owner = pickerFragment;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long j) {
        // Returning true stops the list from toggling the group by itself, leaving
        // handleGroupClick to decide with the group index.
        PickerFragment.handleGroupClick(this.owner, i);
        return true;
    }
}

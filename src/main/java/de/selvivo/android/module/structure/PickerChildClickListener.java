package de.selvivo.android.module.structure;

import android.view.View;
import android.widget.ExpandableListView;

public final class PickerChildClickListener implements ExpandableListView.OnChildClickListener {
    public final EmbeddedCurriculumPickerFragment owner;

    public PickerChildClickListener(EmbeddedCurriculumPickerFragment pickerFragment) {
        this.owner = pickerFragment;
    }

    @Override
    public final boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i2, long j) {
        EmbeddedCurriculumPickerFragment.onChildClicked(this.owner, i, i2);
        // Returning false leaves the click unhandled, so the list's default child-click handling
        // still runs after onChildClicked.
        return false;
    }
}

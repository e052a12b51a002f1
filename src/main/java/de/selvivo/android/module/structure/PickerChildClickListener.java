package de.selvivo.android.module.structure;

import android.view.View;
import android.widget.ExpandableListView;

public final class PickerChildClickListener implements ExpandableListView.OnChildClickListener {
    public final EmbeddedCurriculumPickerFragment owner;

    public PickerChildClickListener(EmbeddedCurriculumPickerFragment pickerFragment) {
        this.owner = pickerFragment;
    }

    @Override
    public final boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        EmbeddedCurriculumPickerFragment.onChildClicked(this.owner, groupPosition, childPosition);
        // Returning false leaves the click unhandled, so the list's default child-click handling
        // still runs after onChildClicked.
        return false;
    }
}

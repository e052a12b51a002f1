package de.selvivo.android.module.structure;

import android.view.View;
import android.widget.ExpandableListView;

public final class PickerGroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final EmbeddedCurriculumPickerFragment owner;

    public PickerGroupClickListener(EmbeddedCurriculumPickerFragment pickerFragment) {
        this.owner = pickerFragment;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
        // Returning true stops the list from toggling the group by itself, leaving
        // onGroupClicked to decide with the group index.
        EmbeddedCurriculumPickerFragment.onGroupClicked(this.owner, groupPosition);
        return true;
    }
}

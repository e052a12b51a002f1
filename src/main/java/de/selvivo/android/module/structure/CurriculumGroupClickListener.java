package de.selvivo.android.module.structure;

import android.view.View;
import android.widget.ExpandableListView;

public final class CurriculumGroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final CurriculumPickerFragment owner;

    public CurriculumGroupClickListener(CurriculumPickerFragment curriculumPickerFragment) {
        this.owner = curriculumPickerFragment;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long j) {
        CurriculumPickerFragment.selectGroup(this.owner, i);
        return true;
    }
}

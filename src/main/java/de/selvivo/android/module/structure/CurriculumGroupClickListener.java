/*
 * Routes group clicks in the curriculum list to CurriculumPickerFragment.selectGroup.
 */
package de.selvivo.android.module.structure;

import android.view.View;
import android.widget.ExpandableListView;

public final class CurriculumGroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final CurriculumPickerFragment owner;

    public CurriculumGroupClickListener(CurriculumPickerFragment curriculumPickerFragment) {
        this.owner = curriculumPickerFragment;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
        CurriculumPickerFragment.selectGroup(this.owner, groupPosition);
        // Returning true stops the list from expanding or collapsing the group by itself.
        // selectGroup handles that instead.
        return true;
    }
}

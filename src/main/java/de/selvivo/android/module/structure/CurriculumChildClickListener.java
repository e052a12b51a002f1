/*
 * Forwards a child click in the curriculum list to CurriculumPickerFragment.selectChild with the
 * group and child indexes.
 */
package de.selvivo.android.module.structure;

import android.view.View;
import android.widget.ExpandableListView;

public final class CurriculumChildClickListener implements ExpandableListView.OnChildClickListener {
    public final CurriculumPickerFragment owner;

    public CurriculumChildClickListener(CurriculumPickerFragment curriculumPickerFragment) {
        this.owner = curriculumPickerFragment;
    }

    @Override
    public final boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        CurriculumPickerFragment.selectChild(this.owner, groupPosition, childPosition);
        // Returning false leaves the click unhandled, so the list's own child-click handling still
        // runs after selectChild.
        return false;
    }
}

/*
 * Click listener that forwards a tap to HomeDashboardAdapter.showCurriculumPicker for the adapter
 * given at construction.
 */
package app.home;

import android.view.View;

public final class HomeSectionActionClickListener implements View.OnClickListener {
    public final HomeDashboardAdapter section;

    public HomeSectionActionClickListener(HomeDashboardAdapter section) {
        this.section = section;
    }

    @Override
    public final void onClick(View view) {
        HomeDashboardAdapter.showCurriculumPicker(this.section);
    }
}

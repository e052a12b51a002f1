/*
 * Click listener that forwards a tap to HomeDashboardAdapter.showCoursesTab for the adapter given
 * at construction.
 */
package app.home;

import android.view.View;

public final class HomeSectionMenuClickListener implements View.OnClickListener {

    public final HomeDashboardAdapter section;

    public HomeSectionMenuClickListener(HomeDashboardAdapter section) {
        this.section = section;
    }

    @Override
    public final void onClick(View view) {
        HomeDashboardAdapter.showCoursesTab(this.section);
    }
}

/*
 * Click listener that forwards a tap to HomeDashboardAdapter.openQbankFromEmptyChart for the
 * adapter given at construction.
 */
package app.home;

import android.view.View;

public final class HomeSectionClickListener implements View.OnClickListener {
    public final HomeDashboardAdapter section;

    public HomeSectionClickListener(HomeDashboardAdapter section) {
        this.section = section;
    }

    @Override
    public final void onClick(View view) {
        HomeDashboardAdapter.openQbankFromEmptyChart(this.section);
    }
}

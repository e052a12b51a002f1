/*
 * Positive-button handler of the purchase error dialog. Any click navigates to the
 * "report_bug_view" destination through the activity's mediator, and the button index is ignored.
 */
package de.selvivo.android.module.home;

import android.content.DialogInterface;

public final class ReportBugClickListener implements DialogInterface.OnClickListener {
    public final HomeMedActivity activity;

    public ReportBugClickListener(HomeMedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.analyticsTracker2.onNavigate("report_bug_view");
    }
}

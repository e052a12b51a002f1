/*
 * Calls the activity's static observeViewModel$lambda$4 with the held ReportMistakeActivity
 * whenever the checked radio button changes. Neither the radio group nor the newly checked id is
 * passed on.
 */
package de.selvivo.android.app.presentation.videolecture;

import android.widget.RadioGroup;

public final class ReportMistakeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final ReportMistakeActivity activity;

    public ReportMistakeCheckedListener(ReportMistakeActivity reportMistakeActivity) {
        this.activity = reportMistakeActivity;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        ReportMistakeActivity.observeViewModel$lambda$4(this.activity);
    }
}

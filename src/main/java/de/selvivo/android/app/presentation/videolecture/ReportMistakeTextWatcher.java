/*
 * Reacts to edits in a text field by calling ReportMistakeActivity.onTypeInputChanged with the
 * held activity once each change is applied. The other two TextWatcher callbacks do nothing.
 */
package de.selvivo.android.app.presentation.videolecture;

import android.text.Editable;
import android.text.TextWatcher;

public final class ReportMistakeTextWatcher implements TextWatcher {
    final ReportMistakeActivity activity;

    ReportMistakeTextWatcher(ReportMistakeActivity reportMistakeActivity) {
        this.activity = reportMistakeActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        ReportMistakeActivity.onTypeInputChanged(this.activity);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}

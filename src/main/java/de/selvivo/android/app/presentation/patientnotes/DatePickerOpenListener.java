/*
 * Click listener that asks the fragment to show its date picker, handing over the date-set
 * listener it was built with so the picked date reaches that listener.
 */
package de.selvivo.android.app.presentation.patientnotes;

import android.app.DatePickerDialog;
import android.view.View;

public final class DatePickerOpenListener implements View.OnClickListener {
    public final PatientNoteDataFragment fragment;
    public final DatePickerDialog.OnDateSetListener dateSetListener;

    public DatePickerOpenListener(PatientNoteDataFragment fragment, DateSetListener dateSetListener) {
        this.fragment = fragment;
        this.dateSetListener = dateSetListener;
    }

    @Override
    public final void onClick(View view) {
        DatePickerDialog.OnDateSetListener listener = this.dateSetListener;
        this.fragment.showDatePicker(listener);
    }
}

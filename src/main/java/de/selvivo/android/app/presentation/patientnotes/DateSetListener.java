/*
 * Forwards a date chosen in a DatePickerDialog to the fragment's onDateSet, passing year, month
 * and day unchanged. The month is zero-based, as the platform reports it.
 */
package de.selvivo.android.app.presentation.patientnotes;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final PatientNoteDataFragment fragment;

    public DateSetListener(PatientNoteDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        fragment.onDateSet(year, month, dayOfMonth);
    }
}

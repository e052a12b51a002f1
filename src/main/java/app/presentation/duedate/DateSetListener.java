/*
 * Passes a date chosen in the system picker to DueDateFragment.onDateChosen. The month arrives
 * zero-based, matching Calendar.MONTH, so it is forwarded unchanged.
 */
package app.presentation.duedate;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
  public final DueDateFragment fragment;

  public DateSetListener(DueDateFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    DueDateFragment.onDateChosen(fragment, year, month, dayOfMonth);
  }
}

/*
 * Dialog button listener with an empty body, for buttons that only need the dialog to close.
 */
package app.ui.assignments;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {

  @Override
  public final void onClick(DialogInterface posDialog, int i) {}
}

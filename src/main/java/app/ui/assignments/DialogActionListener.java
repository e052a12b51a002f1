/*
 * Dialog button listener that dismisses the dialog for any action code except 0, for which it does
 * nothing.
 */
package app.ui.assignments;

import android.content.DialogInterface;

public final class DialogActionListener implements DialogInterface.OnClickListener {

  public final int action;

  public DialogActionListener(int action) {
    this.action = action;
  }

  @Override
  public final void onClick(DialogInterface posDialog, int i) {

    switch(this.action) {

      case 0:
        break;

      default:
        posDialog.dismiss();
        break;
    }
  }
}

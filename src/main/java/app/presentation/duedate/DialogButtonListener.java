/*
 * Click handler for dialog buttons, used with kind 0 for the due-date dialog's Cancel button.
 * Every kind ends by dismissing the dialog that was clicked.
 */
package app.presentation.duedate;

import android.content.DialogInterface;

import app.prefs.MessageHelper;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
  public final int kind;

  public DialogButtonListener(int kind) {
    this.kind = kind;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (kind) {
      case 0:
        dialog.dismiss();
        return;
      default:
        int messageId = MessageHelper.messageId;
        dialog.dismiss();
        return;
    }
  }
}

/*
 * Dialog button handler whose only action is to dismiss the dialog, whichever button was pressed.
 */
package app.home;

import android.content.DialogInterface;

public final class CloseDialogListener implements DialogInterface.OnClickListener
{
	public CloseDialogListener() {
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}

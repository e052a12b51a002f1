package app.home;

import android.content.DialogInterface;

/**
 * Dialog button handler that only dismisses the dialog, whatever button index it receives.
 */
public final class CloseButtonListener implements DialogInterface.OnClickListener
{
	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}

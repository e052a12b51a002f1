/*
 * Dialog button handler that passes its dialog to the fragment's static onDialogDismissed, which
 * dismisses it and then closes a FreeTrialOnDemandActivity host.
 */
package freetrial;

import android.content.DialogInterface;

/**
 * Dismisses the dialog and closes the free trial screen.
 */
public final class DialogDismissFinishListener implements DialogInterface.OnClickListener {
	public final FreeTrialOnDemandFragment fragment;

	public DialogDismissFinishListener(FreeTrialOnDemandFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		FreeTrialOnDemandFragment.onDialogDismissed(fragment, dialog);
	}
}

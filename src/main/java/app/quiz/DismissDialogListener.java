/*
 * Dialog button handler that closes the dialog whichever button was pressed.
 */
package app.quiz;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}

/*
 * Dismisses the dialog it is attached to, whichever button was clicked.
 */
package app.prefs;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

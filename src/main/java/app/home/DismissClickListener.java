package app.home;

import android.content.DialogInterface;

/**
 * Simple click listener to dismiss a showing dialog.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {

    /**
     * Every button closes the dialog, whichever was pressed.
     */
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

}

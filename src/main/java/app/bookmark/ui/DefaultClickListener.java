/*
 * Dialog button handler that stores a type, but takes no action for any value; the AlertDialog
 * closes by its own button handling.
 */
package app.bookmark.ui;

import android.content.DialogInterface;

public final class DefaultClickListener implements DialogInterface.OnClickListener {
    public final int type;

    public DefaultClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                return;
            default:
                return;
        }
    }
}

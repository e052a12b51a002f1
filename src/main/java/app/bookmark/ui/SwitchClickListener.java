/*
 * Button handler keyed by type: 0 dismisses the dialog and any other value does nothing. The
 * empty-name warning uses 0, and the create-list cancel button uses 1.
 */
package app.bookmark.ui;

import android.content.DialogInterface;

public final class SwitchClickListener implements DialogInterface.OnClickListener {
    public final int type;

    public SwitchClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                return;
        }
    }
}

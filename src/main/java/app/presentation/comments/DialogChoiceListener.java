/*
 * Dialog button listener whose action is set by a mode fixed at construction. Mode 1 dismisses the
 * dialog, and every other mode, including 0, leaves it untouched.
 */
package app.presentation.comments;

import android.content.DialogInterface;


public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogChoiceListener(int n) {
        this.mode = n;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.mode) {
            case 0: {
                return;
            }
            case 1: {
                dialogInterface.dismiss();
                return;
            }
            default: {
                return;
            }
        }
    }
}

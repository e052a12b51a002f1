/*
 * Closes the dialog whose button it is attached to; VerifyEmailFragment uses it for its resend
 * confirmation.
 */
package de.selvivo.android.module.authentication;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

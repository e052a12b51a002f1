/*
 * Dialog button handler that closes the dialog. Before closing, it saves for the signed-in user
 * that the offline warning was dismissed, the same per-user setting the preliminary-deletion
 * warning checks.
 */
package de.selvivo.android.ui;

import android.content.DialogInterface;

import de.selvivo.android.model.User;

public final class LogoutDialogClickListener implements DialogInterface.OnClickListener {
    public final RequestedOrientationActivity activity;

    public LogoutDialogClickListener(final RequestedOrientationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // With nobody signed in there is no user to store the dismissal for.
        final User user = activity.selvivoApplication.getCurrentUser();
        if (user != null) {
            activity.userSettings.dismissOfflineWarning(user.getUId());
        }
        dialog.dismiss();
    }
}

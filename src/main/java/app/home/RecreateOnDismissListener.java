/*
 * Dismiss listener holding a HomeMedActivity. recreate runs on every dismissal, however the dialog
 * was closed, so the activity goes through a full restart of its lifecycle.
 */
package app.home;

import android.content.DialogInterface;

import de.selvivo.android.module.home.HomeMedActivity;

/**
 * Recreates the activity once the dialog is dismissed.
 */
public final class RecreateOnDismissListener implements DialogInterface.OnDismissListener
{
    public final HomeMedActivity activity;

    public RecreateOnDismissListener(HomeMedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.recreate();
    }
}

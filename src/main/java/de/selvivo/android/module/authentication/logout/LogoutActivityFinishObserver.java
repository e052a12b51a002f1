/*
 * Observer for the view model's session-invalidated signal; each Unit it receives ends the logout
 * screen through finishWithForcedLogout.
 */
package de.selvivo.android.module.authentication.logout;

import androidx.lifecycle.Observer;

import kotlin.Unit;

public final class LogoutActivityFinishObserver implements Observer<Unit> {
    public final LogoutActivity activity;

    public LogoutActivityFinishObserver(LogoutActivity logoutActivity) {
        this.activity = logoutActivity;
    }

    @Override
    public final void onChanged(Unit event) {
        LogoutActivity.finishWithForcedLogout(this.activity);
    }
}

/*
 * Observer for the view model's logout event; each emission calls finishWithLogout, which passes
 * the forced-logout flag to the navigator and finishes.
 */
package de.selvivo.android.module.authentication.logout;

import androidx.lifecycle.Observer;

import kotlin.Unit;

public final class LogoutActivityLogoutObserver implements Observer<Unit> {
    public final LogoutActivity activity;

    public LogoutActivityLogoutObserver(LogoutActivity logoutActivity) {
        this.activity = logoutActivity;
    }

    @Override
    public final void onChanged(Unit event) {
        LogoutActivity.finishWithLogout(this.activity);
    }
}

package de.selvivo.android.module.authentication.logout;

import androidx.lifecycle.Observer;

import m9.f_2;

/**
 * Ignores the event value. Any emission finishes the activity through finishWithForcedLogout.
 */
public final class LogoutActivityFinishObserver implements Observer<f_2> {
    public final LogoutActivity activity;

    public LogoutActivityFinishObserver(LogoutActivity logoutActivity) {
        this.activity = logoutActivity;
    }

    @Override
    public final void onChanged(f_2 event) {
        LogoutActivity.finishWithForcedLogout(this.activity);
    }
}

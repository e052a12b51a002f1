/*
 * Back handler for ScanLimitReachedTransparentActivity that closes the activity. It is enabled
 * from construction, so it takes over back as soon as it is registered.
 */
package de.selvivo.android.module.bookmatcher;

import androidx.activity.OnBackPressedCallback;

final class ScanLimitBackCallback extends OnBackPressedCallback {
    final ScanLimitReachedTransparentActivity activity;

    ScanLimitBackCallback(ScanLimitReachedTransparentActivity activity) {
        super(true);

        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        activity.finish();
        activity.finish();
    }
}

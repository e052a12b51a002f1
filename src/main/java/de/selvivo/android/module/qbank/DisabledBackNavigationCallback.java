/*
 * Intercepts back presses and only logs them, so a screen that registers it never navigates back.
 */
package de.selvivo.android.module.qbank;

import android.util.Log;

import androidx.activity.OnBackPressedCallback;

final class DisabledBackNavigationCallback extends OnBackPressedCallback {
    DisabledBackNavigationCallback() {
        // Passing true enables the callback from construction onward.
        super(true);
    }

    // Consumes the back press without navigating.
    @Override
    public final void handleOnBackPressed() {
        Log.d("QOTDWebviewActivity", "Disabled back navigation.");
    }
}

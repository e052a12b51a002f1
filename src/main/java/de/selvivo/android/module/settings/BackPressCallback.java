/*
 * Back-press callback for WebViewActivity that closes the activity with a cancelled result rather
 * than stepping back through the page history.
 */
package de.selvivo.android.module.settings;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

final class BackPressCallback extends OnBackPressedCallback
{
    final WebViewActivity activity;

    BackPressCallback(WebViewActivity activity)
    {
        // Enabled at once, so it handles every back press sent to the dispatcher.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed()
    {
        Activity activity = this.activity;
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}

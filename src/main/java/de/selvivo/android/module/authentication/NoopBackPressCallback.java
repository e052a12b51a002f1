package de.selvivo.android.module.authentication;

import androidx.activity.OnBackPressedCallback;

/**
 * Implements an {@link OnBackPressedCallback} which ignores the back button.
 */
final class NoopBackPressCallback extends OnBackPressedCallback
{
    NoopBackPressCallback()
    {
        // Enabled at once, so while this callback is active, back does nothing.
        super(true);
    }

    @Override
    public void handleOnBackPressed()
    {

    }
}

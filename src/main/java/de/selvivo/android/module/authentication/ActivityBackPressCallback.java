/*
 * Back-press callback that is enabled as soon as it is built, through super(true), and finishes
 * the given activity whenever the dispatcher routes a back press to it.
 */
package de.selvivo.android.module.authentication;

import androidx.activity.OnBackPressedCallback;

/**
 * Implements an {@link OnBackPressedCallback} to close the activity.
 */
final class ActivityBackPressCallback extends OnBackPressedCallback
{
    final AuthBaseActivity activity;

    ActivityBackPressCallback(final AuthBaseActivity activity)
    {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed()
    {
        activity.finish();
    }
}

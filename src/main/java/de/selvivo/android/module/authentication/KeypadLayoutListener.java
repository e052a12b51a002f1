package de.selvivo.android.module.authentication;

import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Implements an {@link ViewTreeObserver.OnGlobalLayoutListener} to adjust the form elements
 * to fit into visible parts of the user interface.
 */
public final class KeypadLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final AuthBaseActivity activity;

    public final View anchor;

    public KeypadLayoutListener(final AuthBaseActivity activity,
                                final View anchor)
    {
        this.activity = activity;
        this.anchor = anchor;
    }

    @Override
    public void onGlobalLayout()
    {
        // Each layout pass posts a fresh check 100 ms later on the current thread's looper.
        // Several passes in a row queue several runs.
        new Handler().postDelayed(new KeypadVisibilityRunnable(activity, anchor), 100L);
    }
}

/*
 * Submits the login form from the keyboard. An actionId of R.id.button_one or 0 calls
 * authenticateUser(null) and reports the action as handled; any other id returns false.
 */
package de.selvivo.android.module.authentication;

import de.selvivo.android.R;
import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Implements a {@link TextView.OnEditorActionListener} to submit an authentication.
 */
public final class SubmitEditorActionListener implements TextView.OnEditorActionListener
{
    public final AuthBaseActivity activity;

    public SubmitEditorActionListener(final AuthBaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(final TextView v,
                                  final int actionId,
                                  final KeyEvent event)
    {
        boolean handled;
        if (actionId != R.id.button_one && actionId != 0)
        {
            // Returning false leaves the action to the TextView's default handling.
            handled = false;
        }
        else
        {
            activity.authenticateUser(null);
            handled = true;
        }
        return handled;
    }
}

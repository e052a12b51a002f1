package de.selvivo.android.module.authentication;

import android.view.View;

import de.selvivo.android.module.bookmatcher.numpad.NumericKeyboard;

/**
 * Implements an {@link View.OnClickListener} for the login form and the numeric keyboard.
 */
public final class NumericKeyboardClickListener implements View.OnClickListener
{
    /**
     * type 0 expects a LoginFragment target and starts its login. Any other value
     * expects a NumericKeyboard and calls pressTwo.
     */
    public final int type;

    public final Object target;

    public NumericKeyboardClickListener(final Object target,
                                        final int type)
    {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View v)
    {
        switch (type)
        {
            case 0:
                LoginFragment.startLogin((LoginFragment) target);
                break;
            default:
                NumericKeyboard.pressTwo((NumericKeyboard) target);
        }

    }
}

/*
 * Handles one of two clicks by type. Type 0 launches VerifyEmailOptionsActivity from a
 * LoginFragment's activity; any other type presses the four key on a NumericKeyboard.
 */
package de.selvivo.android.module.authentication;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import de.selvivo.android.module.bookmatcher.numpad.NumericKeyboard;

public final class OpenVerifyEmailClickListener implements View.OnClickListener
{

    public final int type;

    public final Object target;

    public OpenVerifyEmailClickListener(final Object target, final int type)
    {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view)
    {
        switch (type)
        {
            case 0:
            {
                Fragment fragment = (LoginFragment) target;
                // The intent is built from getActivity but started through the fragment.
                fragment.startActivity(new Intent(fragment.getActivity(), VerifyEmailOptionsActivity.class));
                break;
            }
            default:
                NumericKeyboard.pressFour((NumericKeyboard) target);
                break;
        }
    }

}

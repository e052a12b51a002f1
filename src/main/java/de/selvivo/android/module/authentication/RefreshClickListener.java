/*
 * Forwards a click to the fragment's onRefresh. ResendVerificationFragment attaches this listener
 * to imageView2, so each tap shows relativeLayout and repeats the login call with the stored email
 * and password.
 */
package de.selvivo.android.module.authentication;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener
{
    //---------------------------------------------------------------
    // Variables.
    //---------------------------------------------------------------

    public final ResendVerificationFragment fragment;

    //---------------------------------------------------------------
    // Constructor.
    //---------------------------------------------------------------

    public RefreshClickListener(final ResendVerificationFragment fragment)
    {
        this.fragment = fragment;
    }

    //---------------------------------------------------------------
    // Implemented methods.
    //---------------------------------------------------------------

    @Override
    public void onClick(View view)
    {
        fragment.onRefresh();
    }
}

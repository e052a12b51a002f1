/*
 * Hosts VerifyEmailFragment in the settings layout, with a close icon as the up button. The
 * fragment instance comes from the injected field, receives the launching intent's extras as
 * arguments, and is placed on first creation only. The up button is routed to the back dispatcher.
 */
package de.selvivo.android.module.authentication;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

public class VerifyEmailOptionsActivity extends RequestedOrientationActivity
{
    //---------------------------------------------------------------
    // Variables.
    //---------------------------------------------------------------

    VerifyEmailFragment verifyEmailFragment;

    //---------------------------------------------------------------
    // Overridden methods.
    //---------------------------------------------------------------

    @Override
    protected final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ((SelvivoApplication) getApplicationContext()).getAppComponent().inject(this);
        getSupportActionBar().setTitle(R.string.app_verify_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);

        // On recreation the fragment manager restores the earlier fragment, so adding the injected
        // one again is skipped. The injected field must be non-null before this block runs.
        if (savedInstanceState == null)
        {
            verifyEmailFragment.setArguments(getIntent().getExtras());
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.content_layout, verifyEmailFragment, null);
            ft.commit();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // The up icon behaves as back, but the method's result still comes from the superclass
            // call below.
            getOnBackPressedDispatcher().onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}

/*
 * Hosts QbankFragment in content_frame, with an argument asking it to show its back button, and
 * routes the toolbar home item to the back dispatcher. Unlike the other qbank screens, it needs no
 * injection and makes no user check.
 */
package de.selvivo.android.module.qbank;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

import app.privovan.QbankFragment;

public class QbankActivity extends RequestedOrientationActivity {
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qbank);

        // Runs on every creation, including recreation, so a restored fragment is swapped for a
        // new instance.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment homeFragment = new QbankFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putBoolean("SHOULD_SHOW_BACK_BUTTON", true);
        homeFragment.setArguments(bundle1);
        transaction.replace(R.id.content_frame, homeFragment, null);
        transaction.commit();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            // Returns false after the dispatcher has already handled back.
            return false;
        }
        return super.onOptionsItemSelected(item);
    }
}

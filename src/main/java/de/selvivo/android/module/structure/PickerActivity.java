/*
 * Hosts the catalog and category picking flow. It shows a CatalogListFragment in container linear1
 * under a toolbar with a close icon, and the picker fragments replace each other inside that
 * container.
 */
package de.selvivo.android.module.structure;

import de.selvivo.android.R;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.RequestedOrientationActivity;
import org.greenrobot.eventbus.EventBus;

public class PickerActivity extends RequestedOrientationActivity
{
    @Override
    protected final void onCreate(Bundle bundle) {
        // Passing null instead of the saved state keeps the fragment manager from restoring old
        // fragments, so each creation starts from a fresh catalog list.
        super.onCreate(null);
        setContentView(R.layout.activity_free_trial_on_demand);
        ((SelvivoApplication) getApplicationContext()).getAppComponent().inject(this);
        Fragment fragment = new CatalogListFragment();
        // The intent extras become the fragment's arguments, which is where the preselected
        // catalog and category ids are read.
        fragment.setArguments(getIntent().getExtras());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.linear1, fragment, "fragment_course");
        transaction.commit();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.tab_courses));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_toolbar);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // The close icon behaves like the back button.
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected final void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected final void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }
}

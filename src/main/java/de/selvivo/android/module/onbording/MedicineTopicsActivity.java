/*
 * Hosts a MedicineTopicsFragment in the activity_medtopics layout with an up button in the action
 * bar. The fragment gets the launching intent's extras. Result code 10005 from a started activity
 * is passed back to this activity's caller. The activity is registered on the default EventBus
 * only while resumed.
 */
package de.selvivo.android.module.onbording;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

import topics.MedicineTopicsFragment;
import org.greenrobot.eventbus.EventBus;

public class MedicineTopicsActivity extends RequestedOrientationActivity {
    @Override // android.app.Activity
    protected final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Returning 10005 closes this screen too and forwards the same code, so a chain of screens
        // can unwind together. super is still called after finish.
        if (resultCode == 10005) {
            setResult(10005);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override // android.app.Activity
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((SelvivoApplication) getApplication()).getAppComponent().injectMedicineTopicsActivity(this);
        setContentView(R.layout.activity_medtopics);
        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // it, so adding it again would duplicate it.
        if (bundle == null) {
            MedicineTopicsFragment medicineTopicsFragment = new MedicineTopicsFragment();
            medicineTopicsFragment.setArguments(getIntent().getExtras());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, medicineTopicsFragment, "fragment_course");
            transaction.commit();
        }
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override // android.app.Activity
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Sends this menu id through the back dispatcher, so registered back callbacks handle it
        // like a system back press.
        if (menuItem.getItemId() == 16908332) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override // android.app.Activity
    protected final void onPause() {
        super.onPause();
        // Unregistering in onPause pairs with registering in onResume. Events reach this activity
        // only while it is resumed, and it is never registered twice.
        EventBus.getDefault().unregister(this);
    }

    @Override // android.app.Activity
    protected final void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }
}

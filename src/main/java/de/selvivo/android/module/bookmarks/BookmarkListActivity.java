/*
 * Hosts a BookmarkDetailFragment in the activity_bookmark layout's container and hands it the
 * launching intent's extras, unchanged, as its arguments. The toolbar's home button is routed to
 * the back dispatcher.
 */
package de.selvivo.android.module.bookmarks;

import app.bookmark.ui.BookmarkDetailFragment;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

public class BookmarkListActivity extends RequestedOrientationActivity {

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getApplication()).getAppComponent().inject(this);

        setContentView(R.layout.activity_bookmark);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, so adding it again would put a second copy in the container.
        if (savedInstanceState == null) {
            Fragment locationFragment = new BookmarkDetailFragment();
            locationFragment.setArguments(this.getIntent().getExtras());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, locationFragment, "fragment_course");
            transaction.commit();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // Home still falls through to the superclass call after dispatching back, so that call
        // decides the return value.
        if (item.getItemId() == android.R.id.home) getOnBackPressedDispatcher().onBackPressed();
        return super.onOptionsItemSelected(item);
    }

}

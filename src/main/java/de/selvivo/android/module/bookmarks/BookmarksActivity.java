/*
 * Shows a BookmarksListFragment that receives the launching intent's extras as its arguments, and
 * maps the home button to back navigation. Unlike the detail screen, it adds the fragment without
 * a tag and does no component injection.
 */
package de.selvivo.android.module.bookmarks;

import app.bookmark.ui.BookmarksListFragment;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

public class BookmarksActivity extends RequestedOrientationActivity {

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bookmarks);
        // The fragment is added only when no saved state exists, since a recreated activity
        // already gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            Fragment locationFragment = new BookmarksListFragment();
            locationFragment.setArguments(this.getIntent().getExtras());
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, locationFragment);
            transaction.commit();
        }

    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // After dispatching back for home, the result of the superclass call is still returned.
        if (item.getItemId() == android.R.id.home) getOnBackPressedDispatcher().onBackPressed();
        return super.onOptionsItemSelected(item);
    }

}

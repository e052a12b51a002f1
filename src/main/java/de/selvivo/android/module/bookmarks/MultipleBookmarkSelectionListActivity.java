/*
 * Opens a BookmarkListsFragment for one bookmarked item. It copies just the two extras
 * bookmarkedItemId and scope from the intent into a new argument bundle, rather than forwarding
 * every extra. The activity is registered on the default EventBus only between onResume and
 * onPause.
 */
package de.selvivo.android.module.bookmarks;

import app.bookmark.ui.BookmarkListsFragment;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

import org.greenrobot.eventbus.EventBus;

public class MultipleBookmarkSelectionListActivity extends RequestedOrientationActivity {
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getApplication()).getAppComponent().inject(this);

        setContentView(R.layout.activity_bookmark);
        if (savedInstanceState == null) {
            // A missing id extra reads as 0, and a missing scope extra reads as null. Both are put
            // into the bundle as they are.
            final int bookmarkedItemId = getIntent().getIntExtra("bookmarkedItemId", 0);
            final String scope = getIntent().getStringExtra("scope");
            final Fragment bookmarkListsFragment = new BookmarkListsFragment();
            // The bundle is built fresh, so any other extras on the intent never reach the
            // fragment.
            final Bundle args = new Bundle();
            args.putInt("bookmarkedItemId", bookmarkedItemId);
            args.putString("scope", scope);
            bookmarkListsFragment.setArguments(args);
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The tag is the same string used by BookmarkListActivity.
            transaction.add(R.id.container, bookmarkListsFragment, "fragment_course");
            transaction.commit();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) getOnBackPressedDispatcher().onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected final void onPause() {
        super.onPause();
        // Unregistering here pairs with the register in onResume, so each resume/pause cycle
        // registers exactly once. EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected final void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }
}

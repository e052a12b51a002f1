/*
 * Reads the result and phrases that ScanPageActivity put in its intent and keeps the phrases so it
 * can ask ApiService for more pages. It is subscribed to EventBus from onCreate until onDestroy,
 * so pages that arrive while it is in the background are still added to the fragment.
 */
package de.selvivo.android.module.bookmatcher;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import events.SearchResultsEvent;
import ui.fragment.BookmatcherResultsFragment;
import ui.fragment.ShowMoreEvent;
import ui.fragment.SearchEmptyFragment;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.dao.model.bookmatcher.PhrasesResponse;
import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.RequestedOrientationActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.graphics.drawable.Drawable;

/**
 * Shows video results for a scanned page, or SearchEmptyFragment when there are none. ShowMoreEvent
 * requests further pages.
 */
public class ScanSearchResultsActivity extends RequestedOrientationActivity {
    /**
     * ScanPageActivity writes both keys; the values are read back with getSerializableExtra, so
     * they must be Serializable.
     */
    protected static final String EXTRA_SEARCH_RESULTS = "scan_search_results";
    protected static final String EXTRA_PHRASES_RESPONSE = "scan_phrases_response";

    /**
     * Null when the empty fragment is shown, in which case incoming pages are dropped.
     */
    private BookmatcherResultsFragment resultsFragment;
    private PhrasesResponse phrasesResponse;
    /**
     * The intent's result counts as page 0, so the first extra request asks for page 1.
     */
    private int pageNumber = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.app_activity_container);

        EventBus.getDefault().register(this);

        SelvivoApplication application = (SelvivoApplication) getApplication();
        application.getAppComponent().injectScanSearchResultsActivity(this);

        phrasesResponse = (PhrasesResponse) getIntent().getSerializableExtra(EXTRA_PHRASES_RESPONSE);
        SearchResult searchResult = (SearchResult) getIntent().getSerializableExtra(EXTRA_SEARCH_RESULTS);

        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();

        // A null result, null list or empty list shows SearchEmptyFragment. resultsFragment then
        // stays null.
        if (searchResult != null
                && searchResult.getSearchEntryList() != null
                && !searchResult.getSearchEntryList().isEmpty()) {
            // Built from the first result set; later pages are appended through addResults.
            resultsFragment = BookmatcherResultsFragment.newInstance(searchResult, null, null,
                searchResult.getTotal(), false);
            fragmentManager.replace(R.id.fragment_container, resultsFragment, null);
        } else {
            fragmentManager.replace(R.id.fragment_container, new SearchEmptyFragment(), null);
        }

        fragmentManager.commit();

        getSupportActionBar().setTitle("Video results");
        getSupportActionBar().setHomeAsUpIndicator((Drawable) null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_search, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up goes through the back dispatcher, so it acts like the back key.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        } else {
            return super.onOptionsItemSelected(item);
        }

        return false;
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSearchResultsReceived(SearchResultsEvent searchResultsEvent) {
        if (resultsFragment != null) {
            resultsFragment.addResults(searchResultsEvent.getSearchResult());
        }
    }

    @Subscribe
    public void onShowMoreRequired(ShowMoreEvent showMoreEvent) {
        // Incremented before the request, so successive ShowMoreEvents ask for pages 1, 2, 3.
        pageNumber++;
        ApiService.searchForPhrases(this, phrasesResponse, pageNumber);
    }
}

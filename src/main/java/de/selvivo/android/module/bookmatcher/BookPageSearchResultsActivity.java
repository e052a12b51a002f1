/*
 * Shows the search results for one page of a book and loads more on demand. The first result page,
 * the book and the page number come from the intent. If that result has entries, a
 * BookmatcherResultsFragment shows them; otherwise a SearchEmptyFragment does. Each ShowMoreEvent
 * increments currentPage and asks ApiService for that result page. The reply arrives as a
 * SearchResultsEvent, which is appended to the results fragment. Back presses go through a
 * BookPageSearchBackCallback, which reads the shown book through getBook.
 */
package de.selvivo.android.module.bookmatcher;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.dao.model.bookmatcher.BookModel;
import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.RequestedOrientationActivity;

import ui.fragment.BookmatcherResultsFragment;
import ui.fragment.ShowMoreEvent;

import ui.fragment.SearchEmptyFragment;

import events.SearchResultsEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.graphics.drawable.Drawable;

public class BookPageSearchResultsActivity extends RequestedOrientationActivity {

    /**
     * Assigned only when the first result has at least one entry.
     */
    private BookmatcherResultsFragment resultsFragment;

    private SearchResult searchResult;

    private int bookId;

    private int bookPage;

    private BookModel book;

    /**
     * Starts at 0, the result page EnterBookPageActivity requests before opening this screen, so
     * the first ShowMoreEvent asks for page 1.
     */
    private int currentPage;

    // Gives the back callback access to the shown book.
    static BookModel getBook(BookPageSearchResultsActivity activity) {
        return activity.book;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_results);
        EventBus.getDefault().register(this);
        ((SelvivoApplication) getApplication()).getAppComponent().inject(this);

        searchResult = (SearchResult) getIntent().getSerializableExtra("book_search_results");
        book = (BookModel) getIntent().getSerializableExtra("book");
        bookPage = getIntent().getIntExtra("book_page", 0);
        // The book extra must be present and its id must be numeric text. Otherwise this line
        // throws during onCreate.
        bookId = Integer.parseInt(book.getId());

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (searchResult != null && searchResult.getSearchEntryList() != null
                && !searchResult.getSearchEntryList().isEmpty()) {
            // For example, edition "2nd" and page 42 give the hint "2nd, Page 42".
            String hint = String.format("%s, Page %d", book.getEdition(), bookPage);
            resultsFragment = BookmatcherResultsFragment.newInstance(searchResult, book.getTitle(), hint,
                    searchResult.getTotal(), true);
            // replace is used, and there is no saved-state check, so on recreation this replaces
            // whatever fragment was restored into the holder.
            transaction.replace(R.id.fragment_holder, resultsFragment, null);
        } else {
            transaction.replace(R.id.fragment_holder, new SearchEmptyFragment(), null);
        }
        transaction.commit();

        getSupportActionBar().setTitle(getResources().getString(R.string.search_results));
        getSupportActionBar().setHomeAsUpIndicator((Drawable) null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        BookPageSearchBackCallback bookPageSearchBackCallback = new BookPageSearchBackCallback(BookPageSearchResultsActivity.this);
        // The home button also calls the dispatcher's onBackPressed, so both home and the system
        // back button reach this callback.
        getOnBackPressedDispatcher().addCallback(bookPageSearchBackCallback);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cancel, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onSearchResultsReceived(SearchResultsEvent event) {
        // Results are appended to the existing fragment rather than replacing it.
        resultsFragment.addResults(event.getResult());
    }

    @Subscribe
    public void onShowMoreRequired(ShowMoreEvent event) {
        // Each request bumps the counter before asking for the page. Two ShowMoreEvents starting
        // from 0 request result pages 1 and 2 of the same book page.
        currentPage++;
        ApiService.searchForBookPage(bookId, bookPage, currentPage, this);
    }

}

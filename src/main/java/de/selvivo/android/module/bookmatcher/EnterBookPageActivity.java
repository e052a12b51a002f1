/*
 * Lets the user type a page number for one book on a numeric keypad and searches that page. The
 * book comes from the intent. Its title, year and edition fill the three labels, and its two
 * colours form the background gradient. Submit, or a tap on the offline bar, leads to searchPage.
 * When online, searchPage parses the typed number, asks ApiService for result page 0 and disables
 * submit until a reply arrives. Both a SearchResultsEvent and an ErrorEvent open
 * BookPageSearchResultsActivity with the book and page number; the error case passes null results.
 * This activity then finishes.
 */
package de.selvivo.android.module.bookmatcher;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import javax.inject.Inject;

import app.prefs.AppSharedPreferences;
import app.ui.binding.NumpadBinding;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.dao.model.bookmatcher.BookModel;
import de.selvivo.android.module.bookmatcher.numpad.NumericKeyboard;
import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.RequestedOrientationActivity;

import java.io.Serializable;

import events.ErrorEvent;
import events.SearchResultsEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.graphics.drawable.Drawable;

public class EnterBookPageActivity extends RequestedOrientationActivity implements NumericKeyboard.NumericKeyboardListener {
    @Inject
    SelvivoApplication app;

    /**
     * Preferences store used here only to clear the current user's default book.
     */
    @Inject
    AppSharedPreferences bookmarks;

    /**
     * Told to resume after the clear icon closes this screen.
     */
    @Inject
    ActivityMediator mediator;

    private NumpadBinding binding;

    private int bookId;

    public static final int INITIAL_PAGE = 0;

    /**
     * Set only in searchPage, from the parsed input, and later read when building the results
     * intent.
     */
    private int pageNumber;

    private BookModel book;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NumpadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered for the whole lifetime up to onDestroy, so a search reply is handled even if
        // it arrives while the screen is stopped.
        EventBus.getDefault().register(this);
        ((SelvivoApplication) getApplication()).getAppComponent().inject(this);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("Enter Page Number");
        getSupportActionBar().setHomeAsUpIndicator((Drawable) null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        book = (BookModel) getIntent().getSerializableExtra("book");
        // The book extra must be present and carry a numeric id string, or onCreate fails here.
        bookId = Integer.parseInt(book.getId());

        binding.errorText.setText(book.getTitle());
        binding.counterText.setText(book.getYear());
        binding.hintText.setText(book.getEdition());

        // With BR_TL the first colour sits at the bottom right, so color2 fills the bottom-right
        // corner and fades into color1 at the top left.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BR_TL, new int[] {book.getColor2Int(), book.getColor1Int()});
        binding.contentLayout.setBackground(drawable);
        binding.keyboard.setListener(this);
        binding.searchInput.setCursorVisible(true);
        // The bar is only shown here. Hiding it again is left to searchPage, once it finds the
        // network available.
        if (!app.isNetworkAvailable()) {
            binding.includedBar.getRoot().setVisibility(View.VISIBLE);
        }

        binding.submitButton.setOnClickListener(v -> {
            refreshPageInput(EnterBookPageActivity.this);
        });

        // The clear icon does not edit the input. It clears the current user's stored default
        // book, closes this screen and resumes the mediator.
        binding.clearIcon.setOnClickListener(v -> {
            onBookmarkAdded(EnterBookPageActivity.this);
        });

        binding.includedBar.getRoot().setOnClickListener(v -> {
            refreshPageInputOnChange(EnterBookPageActivity.this);
        });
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

    public final void setPageNumber(int pageNumber) {
        binding.searchInput.setText(Integer.toString(pageNumber));
        // Submit is enabled only for positive pages, so 0 or a negative number leaves it disabled.
        // The text shown here is what searchPage later parses.
        binding.submitButton.setEnabled(pageNumber > 0);
    }

    @Subscribe
    public void onSearchResultsReceived(SearchResultsEvent event) {
        // Submit is enabled again, undoing the disable applied in searchPage when the request was
        // sent.
        binding.submitButton.setEnabled(true);
        SearchResult searchResult = event.getResult();
        BookModel book = this.book;
        // This is the page number last parsed by searchPage, not whatever is currently typed.
        int pageNumber = this.pageNumber;
        Intent intent = new Intent(this, BookPageSearchResultsActivity.class);
        intent.putExtra("book_search_results", searchResult);
        intent.putExtra("book", book);
        intent.putExtra("book_page", pageNumber);
        startActivity(intent);
        // Finishing removes this screen, so back from the results does not return to the keypad.
        finish();
    }

    @Subscribe
    public void onSearchError(ErrorEvent event) {
        binding.submitButton.setEnabled(true);
        BookModel book = this.book;
        int pageNumber = this.pageNumber;
        Intent intent = new Intent(this, BookPageSearchResultsActivity.class);
        // The cast selects the Serializable overload of putExtra for the null literal. With null
        // results, the results screen shows its empty fragment.
        intent.putExtra("book_search_results", (Serializable) null);
        intent.putExtra("book", book);
        intent.putExtra("book_page", pageNumber);
        startActivity(intent);
        finish();
    }

    /**
     * This static wrapper and refreshPageInputOnChange both end in the same searchPage call.
     */
    public static void refreshPageInput(EnterBookPageActivity activity) {
        activity.searchPage();
    }

    public static void refreshPageInputOnChange(EnterBookPageActivity activity) {
        activity.searchPage();
    }

    public static void onBookmarkAdded(EnterBookPageActivity activity) {
        // This requires a current user, since its id selects which default book is cleared.
        activity.bookmarks.clearDefaultBook(activity.app.getCurrentUser().getUId());
        EnterBookPageActivity mContext = activity;
        mContext.finish();
        // The mediator is resumed after finish has been requested for this activity.
        activity.mediator.onResume();
    }

    private void searchPage() {
        // search only while the network is available, otherwise show the offline bar
        if (app.isNetworkAvailable()) {
            binding.includedBar.getRoot().setVisibility(View.GONE);
            final String pageString = binding.searchInput.getText().toString();
            if (!TextUtils.isEmpty(pageString)) {
                // Digits beyond int range, such as 3000000000, make parseInt throw here. An empty
                // input skips the search entirely.
                pageNumber = Integer.parseInt(pageString);
                // Result page 0 is requested, and BookPageSearchResultsActivity counts later pages
                // up from it.
                ApiService.searchForBookPage(bookId, pageNumber, 0, this);
                // Submit stays disabled until one of the two event handlers runs, which prevents
                // duplicate requests.
                binding.submitButton.setEnabled(false);
            }
        } else {
            binding.includedBar.getRoot().setVisibility(View.VISIBLE);
        }
    }

}

/*
 * Fetches the book list from the API and shows it in a RecyclerView. When offline, it shows a
 * panel instead, and tapping the panel retries. onCreate registers on EventBus and then calls
 * updateVisibility, which either starts the request and hides the panel, or shows the panel. A
 * BookListEvent fills the list through a new BookAdapter. A BookListErrorEvent shows a toast and
 * closes the screen. requestFinishOnStop sets a flag that onStop reads, so finishing is deferred
 * until the activity is no longer visible.
 */
package de.selvivo.android.module.bookmatcher;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import javax.inject.Inject;

import app.ui.binding.RecyclerIncludeBinding;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.RequestedOrientationActivity;

import events.BookListErrorEvent;
import events.BookListEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.graphics.drawable.Drawable;

public class BookListActivity extends RequestedOrientationActivity implements BookAdapter.BookListCallback {

    @Inject
    SelvivoApplication app;

    private RecyclerIncludeBinding binding;

    /**
     * Starts false and is set only by requestFinishOnStop. Nothing resets it.
     */
    private boolean finishRequested;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RecyclerIncludeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registration happens before updateVisibility sends the request, so the reply event has a
        // subscriber. It lasts until onDestroy, so events are also delivered while the activity is
        // stopped.
        EventBus.getDefault().register(this);
        ((SelvivoApplication) getApplication()).getAppComponent().inject(this);

        getSupportActionBar().setTitle("Your choice of books");
        // Passing null restores the theme's default up indicator.
        getSupportActionBar().setHomeAsUpIndicator((Drawable) null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // This runs after injection because updateVisibility reads the injected app field.
        updateVisibility();
        binding.includedPanel.getRoot().setOnClickListener(v -> {
            refreshState(BookListActivity.this);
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
            // Returning false after dispatching back keeps the superclass from also handling home.
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onBookListReceived(BookListEvent event) {
        // Every event replaces the adapter and layout manager with new ones, and this activity
        // acts as the adapter's callback.
        BookAdapter adapter = new BookAdapter(BookListActivity.this, event.getBooks(), this);
        binding.recyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(BookListActivity.this);
        binding.recyclerView.setLayoutManager(layoutManager);

    }

    @Subscribe
    public void onBookListReceived(BookListErrorEvent event) {
        Toast.makeText(BookListActivity.this, "Ooops. An error occured, please try again.", Toast.LENGTH_LONG)
                .show();
        finish();
    }

    public final void requestFinishOnStop() {
        finishRequested = true;
    }

    @Override
    protected final void onStop() {
        super.onStop();
        if (finishRequested) {
            finish();
        }
    }

    /**
     * Static entry point used by the panel's click listener. It only forwards to updateVisibility.
     */
    public static void refreshState(BookListActivity activity) {
        activity.updateVisibility();
    }

    private void updateVisibility() {
        // When online, each call sends a new request. Two taps therefore give two BookListEvents,
        // and the second rebuilds the list.
        if (app.isNetworkAvailable()) {
            ApiService.getBookList(BookListActivity.this);
            binding.includedPanel.getRoot().setVisibility(View.GONE);
        } else {
            binding.includedPanel.getRoot().setVisibility(View.VISIBLE);
        }
    }

}

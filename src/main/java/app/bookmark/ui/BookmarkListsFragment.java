/*
 * Lets the user see which bookmark lists hold one item and create new lists. onStart registers on
 * the EventBus, shows the loading bar and requests all lists. A BookmarkListsLoadedEvent stores
 * them, requests bookmarked lectures and courses, and rebuilds the adapter. Each
 * BookmarkedItemsResponseEvent flags the lists containing the item given by "bookmarkedItemId". A
 * ProgressShowEvent clears those flags and arms finishOnUpdate, so the next items response closes
 * the activity.
 */
package app.bookmark.ui;

import app.bookmark.adapter.BookmarkListsAdapter;
import responses.BookmarkedItemsResponseEvent;
import app.bookmark.event.BookmarkListsLoadedEvent;
import app.bookmark.event.BookmarkResponseErrorEvent;
import app.bookmark.event.ProgressShowEvent;
import app.prefs.MessageHelper;
import app.ui.RefreshableFragment;
import app.ui.binding.RecyclerScreenBinding;
import app.chart.ClickListener;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.service.api.ApiService;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BookmarkListsFragment extends RefreshableFragment {
    public static final int DEFAULT_VALUE = 0;

    private RecyclerScreenBinding binding;
    /**
     * False until a ProgressShowEvent arrives; after that, every BookmarkedItemsResponseEvent
     * finishes the activity.
     */
    private boolean finishOnUpdate;

    /**
     * Compared with each returned Item id to decide which lists to flag; it is 0 when the argument
     * is absent.
     */
    private int itemId;
    private String scope;
    MessageHelper presenter;
    SelvivoApplication application;
    /**
     * Created on the first setupList call and reused afterwards. onCreateView creates it early, so
     * the later notifyDataSetChanged call always has an adapter.
     */
    private BookmarkListsAdapter adapter;
    /**
     * Null until a BookmarkListsLoadedEvent arrives, so the first adapter is built with null
     * lists.
     */
    private List<Bookmark> bookmarkLists;

    /**
     * Static so that other handlers can open it. When online, the dialog's OK runs
     * CreateBookmarkListListener, which validates the text, and Cancel uses
     * SwitchClickListener(1), which takes no action. When offline, a no-network dialog appears
     * instead.
     */
    public static void showCreateListDialog(BookmarkListsFragment bookmarkListsFragment) {
        if (bookmarkListsFragment.application.isNetworkAvailable()) {
            InputMethodManager inputMethodManager = (InputMethodManager) bookmarkListsFragment.getContext().getSystemService("input_method");
            AlertDialog.Builder builder = new AlertDialog.Builder(bookmarkListsFragment.getContext());
            builder.setTitle(bookmarkListsFragment.getString(R.string.dialog_custom_list));
            LinearLayout linearLayout = new LinearLayout(bookmarkListsFragment.getContext(), null, R.style.LInearLayoutStyle_EditText);
            // MATCH_PARENT in both directions (-1) and centred content (17).
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
            layoutParams.gravity = 17;
            AppCompatEditText input = new AppCompatEditText(bookmarkListsFragment.getContext(), null);
            input.setTextColor(bookmarkListsFragment.getResources().getColor(R.color.main_black));
            input.requestFocus();
            input.setLayoutParams(layoutParams);
            linearLayout.addView(input);
            linearLayout.setPadding(60, 0, 60, 0);
            builder.setView(linearLayout);
            builder.setPositiveButton(bookmarkListsFragment.getString(R.string.ok), new CreateBookmarkListListener(bookmarkListsFragment, input));
            builder.setNegativeButton(bookmarkListsFragment.getString(R.string.cancel), new SwitchClickListener(1));
            Dialog create = builder.create();
            // SHOW_FORCED (2) opens the keyboard together with the dialog.
            inputMethodManager.toggleSoftInput(2, 0);
            create.show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(bookmarkListsFragment.getContext());
        builder.setTitle(bookmarkListsFragment.getString(R.string.dialog_no_network));
        builder.setMessage(bookmarkListsFragment.getString(R.string.bookmark_no_network_detail));
        builder.setPositiveButton(bookmarkListsFragment.getString(R.string.ok), new DefaultClickListener(0));
        builder.show();
    }

    /**
     * The first call creates the adapter with the current lists and later calls hand the new lists
     * to the existing adapter. Each call re-attaches the adapter and a fresh LinearLayoutManager.
     */
    private void setupList() {
        BookmarkListsAdapter bookmarkListsAdapter = this.adapter;
        if (bookmarkListsAdapter == null) {
            Context context = getContext();
            List<Bookmark> bookmarkLists = this.bookmarkLists;
            int currentItemId = this.itemId;
            String currentScope = this.scope;
            this.adapter = new BookmarkListsAdapter(context, bookmarkLists, currentItemId, currentScope);
        } else {
            bookmarkListsAdapter.setBookmarks(this.bookmarkLists);
        }
        this.binding.itemList.setAdapter(this.adapter);
        RecyclerView recyclerView = this.binding.itemList;
        getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.binding.emptyText.setOnClickListener(new ClickListener(this, 2));
    }

    @Subscribe
    public void onBookmarkResponseErrorEvent(BookmarkResponseErrorEvent bookmarkResponseErrorEvent) {
        MessageHelper messageHelper = this.presenter;
        Context context = getContext();
        String string = getString(R.string.bookmark_failed);
        messageHelper.getClass();
        MessageHelper.showMessage(context, string);
    }

    // Marks every list that already contains the current item.
    @Subscribe
    public void onBookmarkedItemsResponseEvent(BookmarkedItemsResponseEvent bookmarkedItemsResponseEvent) {
        this.binding.loadingBar.setVisibility(View.GONE);
        // For example, if itemId is 7 and item 7 reports lists [3, 5], bookmarks 3 and 5 are
        // flagged. The inner loop stops at the first bookmark with a matching id. Flags are only
        // ever set to true here, so the lecture and course responses add to the same marks.
        if (this.bookmarkLists != null) {
            for (Item item : bookmarkedItemsResponseEvent.getItems()) {
                if (item.getId().intValue() == this.itemId) {
                    for (int listId : item.getLists()) {
                        for (Bookmark bookmark : this.bookmarkLists) {
                            if (bookmark.getId() == listId) {
                                bookmark.setHasBookmarkedItem(true);
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Runs even when lists are not loaded yet, so the adapter is refreshed on every response.
        this.adapter.notifyDataSetChanged();
        if (this.finishOnUpdate) {
            getActivity().finish();
        }
    }

    @Subscribe
    public void onBookmarksListEvent(BookmarkListsLoadedEvent bookmarkListsLoadedEvent) {
        // The stored lists are replaced; the marking is applied only once
        // BookmarkedItemsResponseEvent arrives after the two requests below.
        this.bookmarkLists = bookmarkListsLoadedEvent.getBookmarks();
        ApiService.getBookmarkedLectures(getContext());
        ApiService.getBookmarkedCourses(getContext());
        setupList();
    }

    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionEvent connectionEvent) {
        // Only a lost connection shows the failure message; regaining one shows nothing.
        if (!connectionEvent.getConnected()) {
            MessageHelper messageHelper = this.presenter;
            Context context = getContext();
            String string = getString(R.string.bookmark_failed);
            messageHelper.getClass();
            MessageHelper.showMessage(context, string);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = RecyclerScreenBinding.inflate(layoutInflater, viewGroup);
        ((SelvivoApplication) getActivity().getApplication()).getAppComponent().injectBookmarkListsFragment(this);
        this.itemId = getArguments().getInt("bookmarkedItemId");
        this.scope = getArguments().getString("scope");
        Log.d("MultipleBookmarkSelectionListActivity", "Load bookmark lists for item: " + this.itemId);
        // Builds the adapter before any event can arrive.
        setupList();
        return this.binding.getRootLayout();
    }

    @Override
    public final void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart has already registered, so without this guard the first resume would register
        // twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onProgressShowEvent(ProgressShowEvent progressShowEvent) {
        // Clears every flag so the next response rebuilds them from scratch; it requires
        // bookmarkLists to be loaded because it iterates them.
        this.binding.loadingBar.setVisibility(View.VISIBLE);
        for (Bookmark bookmark : this.bookmarkLists) {
            bookmark.setHasBookmarkedItem(false);
        }
        this.finishOnUpdate = true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registers without a guard, which pairs with the unregistration in onPause.
        EventBus.getDefault().register(this);
        this.binding.loadingBar.setVisibility(View.VISIBLE);
        ApiService.getBookmarks(getContext());
        getActionBarCompat().setDisplayHomeAsUpEnabled(true);
        getActionBarCompat().setTitle(R.string.bookmark);
        // The up button shows the add icon instead of an arrow.
        getActionBarCompat().setHomeAsUpIndicator(R.drawable.ic_add);
    }
}

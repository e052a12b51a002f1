/*
 * Shows every bookmark list stored in Realm, or an empty state with a create-list button when
 * there are none. onCreateView opens a Realm kept until onDestroyView, queries all Bookmark
 * objects and renders them. onResume registers on the EventBus and requests lists from the server;
 * each BookmarkListsLoadedEvent re-queries Realm and rebuilds the adapter. The back button follows
 * the "should_show_back_button" argument and defaults to shown.
 */
package app.bookmark.ui;

import bookmarks.BookmarksAdapter;
import app.bookmark.event.BookmarkListsLoadedEvent;
import app.ui.RefreshableFragment;
import app.ui.binding.ToolbarRecyclerBinding;
import app.ui.insets.RecyclerLayoutKt;
import app.chart.SwitchingClickListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.service.api.ApiService;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookmarksListFragment extends RefreshableFragment {
    public static final int DEFAULT_VALUE = 0;

    private ToolbarRecyclerBinding binding;
    /**
     * Opened in onCreateView and closed in onDestroyView; the bookmarks results depend on it
     * staying open.
     */
    private Realm realm;
    private RealmResults<Bookmark> bookmarks;
    /**
     * Set only in onCreateView; showBookmarks shows the list only when this is true and the list
     * is non-empty.
     */
    boolean hasData;
    private boolean showBackButton = true;
    ActivityMediator mediator;

    /**
     * The list branch hides the empty layout and installs a new adapter; the other branch hides
     * the recycler and fills the empty-state texts. The chosen view, the recycler or the button,
     * is made visible at the end. For example, with 0 bookmarks the empty state with its button is
     * shown.
     */
    private void showBookmarks(List<Bookmark> bookmarks) {
        View view;
        if (this.hasData && bookmarks != null && !bookmarks.isEmpty()) {
            this.binding.contentLayout.setVisibility(View.GONE);
            Context context = getContext();
            BookmarksAdapter bookmarksAdapter = new BookmarksAdapter(context, bookmarks);
            this.binding.recyclerView.setAdapter(bookmarksAdapter);
            RecyclerView recyclerView = this.binding.recyclerView;
            getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            view = this.binding.recyclerView;
        } else {
            this.binding.recyclerView.setVisibility(View.GONE);
            this.binding.contentLayout.setVisibility(View.VISIBLE);
            this.binding.subtitle.setText(getString(R.string.create_new_list));
            this.binding.title.setText(getString(R.string.list_not_available));
            this.binding.button.setText(getString(R.string.create_list));
            view = this.binding.button;
        }
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Delivered on the main thread because it touches views and uses the Realm opened there, and
     * Realm instances are confined to their thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookmarksReceived(BookmarkListsLoadedEvent bookmarkListsLoadedEvent) {
        this.bookmarks = this.realm.where(Bookmark.class).findAll();
        showBookmarks(this.bookmarks);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = ToolbarRecyclerBinding.inflate(layoutInflater, viewGroup);
        ((SelvivoApplication) getActivity().getApplication()).getAppComponent().injectBookmarksListFragment(this);
        this.realm = Realm.getDefaultInstance();
        this.bookmarks = this.realm.where(Bookmark.class).findAll();
        if (getArguments() != null) {
            // Defaults to true when the key is absent.
            this.showBackButton = getArguments().getBoolean("should_show_back_button", true);
        }
        this.binding.toolbar.setVisibility(View.VISIBLE);
        ((AppCompatActivity) getActivity()).setSupportActionBar(this.binding.toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(this.showBackButton);
        this.hasData = this.bookmarks != null;
        showBookmarks(this.bookmarks);
        RecyclerLayoutKt.limitWidthToShortSide(this.binding.recyclerView);
        this.binding.button.setOnClickListener(new SwitchingClickListener(this, 2));
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this the Realm results must not be read again.
        Realm openRealm = this.realm;
        if (openRealm != null) {
            openRealm.close();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onRefresh() {
        super.onRefresh();
        // Re-renders from the existing results without a new server request.
        showBookmarks(this.bookmarks);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Pairs with the unregistration in onPause; the server request that follows leads to
        // onBookmarksReceived.
        EventBus.getDefault().register(this);
        ApiService.getBookmarks(getContext());
    }
}

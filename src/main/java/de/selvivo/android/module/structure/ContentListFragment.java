/*
 * Shows a paged, single-column list of quiz or video content. The pages are pushed in from outside
 * through applyPage. The adapter starts on an empty Realm result and is filled by REFRESH or
 * APPEND pages. When the host activity has a NestedScrollView with id scroll_view, a
 * PagingScrollListener on it posts a LoadNextPageEvent when the base listener asks for more.
 * Connectivity changes redraw all rows. The Realm instance lives until onDestroy, and events are
 * received only while the fragment is resumed.
 */
package de.selvivo.android.module.structure;

import de.selvivo.android.R;
import app.ui.RefreshableFragment;
import app.ui.assignments.LectureListAdapter;
import app.ui.binding.RecyclerListBinding;
import app.ui.catalog.ContentSource;
import app.ui.insets.RecyclerLayoutKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.model.Course;

import io.realm.Realm;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ContentListFragment extends RefreshableFragment
{
    /**
     * The host activity's outer scroll view, or null when the activity has none. Paging is hooked
     * up only when it is present.
     */
    NestedScrollView scrollView;
    private RecyclerListBinding binding;
    private LectureListAdapter adapter;
    private GridLayoutManager layoutManager;
    private Realm realm;
    private String contentType;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = RecyclerListBinding.inflate(layoutInflater, viewGroup);
        ((SelvivoApplication) getActivity().getApplication()).getAppComponent().inject(this);
        NestedScrollView nestedScrollView = (NestedScrollView) getActivity().findViewById(R.id.scroll_view);
        this.scrollView = nestedScrollView;
        // Arguments are required here, and the two factory methods set both keys.
        this.contentType = getArguments().getString("contentType");
        boolean disableFixedScrolling = getArguments().getBoolean("disableFixedScrolling");
        if (this.realm == null || this.realm.isClosed()) {
            this.realm = Realm.getDefaultInstance();
        }
        // Starts with an empty result set; pages are filled in through applyPage
        this.adapter = new LectureListAdapter(getContext(), this.realm.where(Course.class).alwaysFalse().findAll(), this.contentType);
        this.binding.recyclerView.setAdapter(this.adapter);
        if (disableFixedScrolling) {
            this.binding.recyclerView.setNestedScrollingEnabled(false);
        }
        getContext();
        // Span count 1 gives one column. The same manager is handed to every PagingScrollListener.
        this.layoutManager = new GridLayoutManager(getContext(), 1);
        this.binding.recyclerView.setLayoutManager(this.layoutManager);
        if (nestedScrollView != null) {
            GridLayoutManager gridLayoutManager = this.layoutManager;
            // Paging follows the outer scroll view's scroll changes, and the grid manager is
            // passed to the listener's base class.
            nestedScrollView.setOnScrollChangeListener(new PagingScrollListener(this, gridLayoutManager));
        }
        RecyclerLayoutKt.limitWidthToShortSide(this.binding.recyclerView);
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Realm realm = this.realm;
        if (realm != null) {
            realm.close();
        }
    }

    @Subscribe
    public void onNetworkConnectionChanged(ConnectionChangeReceiver.ConnectionEvent connectionEvent) {
        // Redraws every row so items can reflect the new connection state. Before onCreateView
        // there is no adapter, and nothing happens.
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    /**
     * Returns 0 before the adapter exists. PagingScrollListener reads this count.
     */
    public final int getLoadedItemCount() {
        LectureListAdapter lectureListAdapter = this.adapter;
        if (lectureListAdapter != null) {
            return lectureListAdapter.getItemCount();
        }
        return 0;
    }

    public final void applyPage(ContentSource contentSource) {
        // A page without items leaves the list unchanged, but the scroll listener is still
        // replaced below.
        if (contentSource.getItems() != null) {
            switch (contentSource.getResolver()) {
                // REFRESH replaces all rows, and APPEND adds the page after the rows already
                // shown. Any other resolver leaves the list untouched.
                case REFRESH:
                    this.adapter.setItems(contentSource.getItems());
                    break;
                case APPEND:
                    this.adapter.addItems(contentSource.getItems());
                    break;
                default:
                    break;
            }
        }
        if (this.scrollView != null) {
            // A new listener instance replaces the old one, which drops whatever paging state the
            // previous instance kept.
            this.scrollView.setOnScrollChangeListener(new PagingScrollListener(this, this.layoutManager));
        }
    }

    /**
     * Both factories pass disableFixedScrolling as false, so nested scrolling stays on. The
     * factories differ only in contentType.
     */
    public static ContentListFragment newQuizInstance() {
        ContentListFragment contentListFragment = new ContentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("contentType", "contentTypeQuiz");
        bundle.putBoolean("disableFixedScrolling", false);
        contentListFragment.setArguments(bundle);
        return contentListFragment;
    }

    public static ContentListFragment newVideoInstance() {
        ContentListFragment contentListFragment = new ContentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("contentType", "contentTypeVideo");
        bundle.putBoolean("disableFixedScrolling", false);
        contentListFragment.setArguments(bundle);
        return contentListFragment;
    }
}

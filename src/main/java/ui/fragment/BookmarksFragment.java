/*
 * Shows the courses and lectures of one bookmark, read from Realm, in two cards that share one
 * empty text. loadBookmarks copies the bookmark's items into the courses and lectures lists, sets
 * the counts, and pushes both lists through updateCourses and updateLectures, which create or
 * refill the adapters. Lifecycle callbacks push the lists again once views exist. While resumed,
 * the fragment listens on EventBus: refresh and progress events reload from Realm, and bookmark
 * responses rewrite each item's bookmarked flag.
 */
package ui.fragment;

import app.ui.RefreshableFragment;
import app.ui.assignments.LectureAdapter;
import app.ui.assignments.LectureListAdapter;
import app.ui.binding.NestedScrollBinding;
import app.ui.insets.RecyclerLayoutKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;

import io.realm.Realm;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.ProgressSyncedEvent;
import events.RefreshEvent;

import responses.BookmarkedItemsResponseEvent;

public class BookmarksFragment extends RefreshableFragment {
    /**
     * Package-private so BookmarksFragmentInjector can assign it.
     */
    ActivityMediator mediator;
    /**
     * Assigned by injection and read in onActivityCreated to check network availability.
     */
    SelvivoApplication application;
    private NestedScrollBinding binding;
    private String contentType;
    /**
     * Mirrors courses.size() after each load and drives the plural footer text.
     */
    private int courseCount;
    private LectureListAdapter courseAdapter;
    private LectureAdapter lectureAdapter;
    /**
     * Holds detached Realm copies. The same instance is cleared and refilled on each load and
     * passed to the adapter, so the adapters and event handlers share one list.
     */
    private final ArrayList lectures = new ArrayList<>();
    private final ArrayList courses = new ArrayList<>();
    private int lectureCount;
    private String scope;
    private int scopeId;
    /**
     * Set after the first successful load, so the progress bar can only appear on that first load.
     */
    private boolean hasLoaded;

    /**
     * These argument keys must match the ones onCreateView reads; scope "bookmarks" is the only
     * value that triggers loading.
     */
    public static BookmarksFragment newInstance(int scopeId, String contentType, String scope) {
        BookmarksFragment fragment = new BookmarksFragment();
        Bundle arguments = new Bundle();
        arguments.putString("contentType", contentType);
        arguments.putString("scope", scope);
        arguments.putInt("scopeId", scopeId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseListResponseEvent(RefreshEvent response) {
        // Any other scope ignores refresh events.
        if (this.scope.equals("bookmarks")) {
            loadBookmarks(this.scopeId);
        }
    }

    /** The list's lectures got their progress (ApiService loads it after the list): show them now. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressSynced(ProgressSyncedEvent event) {
        // The event itself is not needed, so null goes into the refresh handler, which reloads
        // under the same scope check.
        onCourseListResponseEvent(null);
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread; both adapters rebind
     * every row.
     */
    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionEvent event) {
        this.lectureAdapter.notifyDataSetChanged();
        this.courseAdapter.notifyDataSetChanged();
    }

    /**
     * Without an attached activity this returns with no effect. The adapter is created once and
     * refilled afterwards. The empty text appears only when both lists are empty: for example, no
     * courses and two lectures hides the course card and keeps the empty text hidden.
     */
    public final void updateCourses(ArrayList courseDaos) {
        if (getActivity() != null) {
            if (this.courseAdapter == null) {
                this.courseAdapter = new LectureListAdapter(getContext(), courseDaos, this.contentType);
            } else {
                this.courseAdapter.setItems(courseDaos);
            }
            getContext();
            this.binding.toolbarInclude.list.setLayoutManager(new LinearLayoutManager(getContext()));
            this.binding.toolbarInclude.list.setAdapter(this.courseAdapter);
            this.binding.toolbarInclude.footerText.setText(getResources().getQuantityString(R.plurals.title_number_of_courses, this.courseCount, new Object[]{Integer.valueOf(this.courseCount)}));
            this.binding.toolbarInclude.card.setVisibility(courseDaos.isEmpty() ? View.GONE : View.VISIBLE);
            this.binding.emptyText.setVisibility((courseDaos.isEmpty() && this.lectures.isEmpty()) ? View.VISIBLE : View.GONE);
            this.binding.emptyText.setText(getResources().getString(R.string.no_bookmarks));
            this.binding.toolbarInclude.primaryButton.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors updateCourses for the lecture card, checking courses for the shared empty text.
     */
    public final void updateLectures(ArrayList lectureDaos) {
        if (getActivity() != null) {
            if (this.lectureAdapter == null) {
                this.lectureAdapter = new LectureAdapter(getContext(), lectureDaos, this.contentType);
            } else {
                this.lectureAdapter.setLectures(lectureDaos);
            }
            getContext();
            this.binding.searchInclude.list.setLayoutManager(new LinearLayoutManager(getContext()));
            this.binding.searchInclude.list.setAdapter(this.lectureAdapter);
            this.binding.searchInclude.subtitleText.setText(getResources().getQuantityString(R.plurals.title_number_of_courses, this.lectureCount, new Object[]{Integer.valueOf(this.lectureCount)}));
            this.binding.searchInclude.card.setVisibility(lectureDaos.isEmpty() ? View.GONE : View.VISIBLE);
            this.binding.emptyText.setVisibility((this.courses.isEmpty() && lectureDaos.isEmpty()) ? View.VISIBLE : View.GONE);
            this.binding.searchInclude.button.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle onSavedInstanceState) {
        super.onCreate(onSavedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before loadBookmarks runs, because the update methods write into
        // it.
        this.binding = NestedScrollBinding.inflate(inflater, container);
        ((SelvivoApplication) getActivity().getApplication()).getAppComponent().injectBookmarksFragment(this);
        this.contentType = getArguments().getString("contentType");
        this.scope = getArguments().getString("scope");
        this.scopeId = getArguments().getInt("scopeId");
        if (this.scope != null && this.scope.equals("bookmarks")) {
            loadBookmarks(this.scopeId);
        }
        RecyclerLayoutKt.limitWidthToShortSide(this.binding.scrollView);
        return this.binding.getRootView();
    }

    private void loadBookmarks(int bookmarkId) {
        // try-with-resources closes the Realm on exit; copyFromRealm detaches the objects so the
        // lists stay usable after the close.
        try (Realm realm = Realm.getDefaultInstance()) {
            Bookmark bookmark = Bookmark.getBookmark(realm, bookmarkId);
            // An unknown id leaves the lists, counts and progress bar as they were.
            if (bookmark != null) {
                this.courses.clear();
                this.courses.addAll(realm.copyFromRealm(bookmark.getCourses()));
                this.courseCount = this.courses.size();
                updateCourses(this.courses);
                this.lectures.clear();
                this.lectures.addAll(realm.copyFromRealm(bookmark.getLectures()));
                this.lectureCount = this.lectures.size();
                updateLectures(this.lectures);
                int i = View.GONE;
                // Example: a first load with 0 courses and 0 lectures shows the bar; any later
                // load, or one with items, hides it.
                if (this.courseCount + this.lectureCount == 0 && !this.hasLoaded) {
                    i = View.VISIBLE;
                }
                this.binding.progressBar.setVisibility(i);
                this.hasLoaded = true;
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle onPersistedInstanceState) {
        super.onActivityCreated(onPersistedInstanceState);
        startRefreshDelayed(this.binding.getRootView());
        // When offline, the progress bar is hidden whatever loadBookmarks set.
        if (!application.isNetworkAvailable()) {
            this.binding.progressBar.setVisibility(View.GONE);
        }
        // Pushes the current lists again now that the activity exists, since the update methods do
        // nothing without it.
        updateCourses(this.courses);
        updateLectures(this.lectures);
    }

    @Override
    public final void onRefresh() {
        super.onRefresh();
        // Stops the refresh indicator right after the superclass handles the refresh.
        RefreshableFragment.stopRefreshing(this.binding.getRootView());
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Events posted while paused are missed; onResume pushes the lists again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        updateCourses(this.courses);
        updateLectures(this.lectures);
    }

    @Subscribe
    public void onBookmarkedItemsResponseEvent(BookmarkedItemsResponseEvent responseEvent) {
        if (this.lectureAdapter != null && responseEvent.getType().equals("lecture")) {
            for (Lecture lecture : (ArrayList<Lecture>) this.lectures) {
                lecture.setBookmarked(false);
                for (Item item : responseEvent.getItems()) {
                    // The id is narrowed to int, then widened to long for the comparison; for
                    // example, id 42 matches uid 42.
                    if (((long) item.getId().intValue()) == lecture.getUidLong()) {
                        lecture.setBookmarked(true);
                        break;
                    }
                }
            }
            this.lectureAdapter.setLectures(this.lectures);
        }
        if (this.courseAdapter != null && responseEvent.getType().equals("course")) {
            for (Course course : (ArrayList<Course>) this.courses) {
                course.setBookmarked(false);
                for (Item item : responseEvent.getItems()) {
                    if (item.getId().intValue() == course.getUidLong()) {
                        course.setBookmarked(true);
                        break;
                    }
                }
            }
            this.courseAdapter.setItems(this.courses);
        }
    }
}

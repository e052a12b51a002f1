/*
 * Builds the home dashboard: a HomeDashboardAdapter in a pull-to-refresh RecyclerView, filled by
 * many EventBus results and by two view-model streams. The fragment registers on the bus in
 * onResume and unregisters in onPause and onDetach. onResume calls onRefresh, which, when the
 * network is available, fires API requests whose result events later reach the @Subscribe
 * handlers. Without a network it clears the adapter, shows only local downloads and may show an
 * empty-state view. Injected fields must be set by inject(this) in onCreateView before any
 * refresh, and one Realm instance is kept across views and closed in onDestroy.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.bookmark.event.BookmarkListsLoadedEvent;
import app.chart.DialogClickListener;
import app.downloads.LoadDownloadsEvent;
import app.events.AssignmentsErrorEvent;
import events.QotdReceivedEvent;
import events.QuizOverviewReceivedEvent;
import apievents.RecommendedLecturesEvent;
import app.events.SelectLibraryTabEvent;
import app.events.SpacedRepetitionErrorEvent;
import app.events.SubscriptionCardEvent;
import app.home.events.CurriculumErrorEvent;
import app.home.events.CurriculumReceivedEvent;
import contentevents.AssignmentsReceivedEvent;
import courseevents.CatalogItemsEvent;
import app.events.LiveEvents;
import app.home.events.QbankErrorEvent;
import app.events.PieStatsResult;
import app.home.events.RecommendedLecturesReceivedEvent;
import scheduleevents.ScheduleCardEvent;
import app.home.events.SchedulesCardReceivedEvent;
import app.home.events.UpdateHomeScreenEvent;
import app.prefs.AppSharedPreferences;
import model.CourseProgress;
import app.ui.BottomTabBaseActivity;
import app.ui.RefreshableFragment;
import app.ui.binding.ListRefreshBinding;
import app.ui.insets.RecyclerLayoutKt;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.app.presentation.spaced_repetition.SpacedRepetitionViewModel;
import de.selvivo.android.app.presentation.videolecture.LectureViewModel;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.module.home.ItemsContentResolver;
import de.selvivo.android.module.structure.PhaseSelectedEvent;
import de.selvivo.android.service.api.ApiService;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends RefreshableFragment {


    public static final int INITIAL_INDEX = 0;

    private ListRefreshBinding binding;
    /**
     * Opened in onCreateView only when absent or closed, so a recreated view reuses it; it is
     * closed in onDestroy.
     */
    private Realm realm;
    /**
     * Read at view creation and again on each resume; bookmarks are refreshed only while it is
     * non-null.
     */
    private User currentUser;
    /**
     * Read before the bookmarks are refreshed. Nothing in the app sets it, so every online refresh
     * loads them.
     */
    private boolean skipBookmarks;

    /**
     * Put into sr_container by a replace transaction on each online refresh.
     */
    freetrial.FreeTrialOnDemandFragment contentFragment;

    SpacedRepetitionViewModel spacedRepetitionViewModel;
    LectureViewModel lectureViewModel;

    SelvivoApplication application5;
    AppSharedPreferences preferences2;
    ActivityMediator mediator;
    /**
     * Recreated with each view in onCreateView; several handlers dereference it without a null
     * check, so they rely on the view existing.
     */
    private HomeDashboardAdapter adapter;

    /**
     * Static bridge used by the spaced-repetition observer; it passes the progress straight to the
     * adapter, so it must run after the adapter has been created.
     */
    public static void renderState(final HomeFragment activity, CourseProgress state) {
        activity.adapter.setScoreStats(state);
    }

    /**
     * Returns the date suffix that onRefresh compares against the statistics id, formatted in
     * Locale.US, with early-morning times counted as the previous day.
     */
    public static String formatDate(String dateFormat) {
        Calendar calendar = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
        SimpleDateFormat sdf2 = new SimpleDateFormat("Hmm", Locale.US);
        // The Hmm pattern has no separator and no leading zero on the hour, so 07:30 gives 730,
        // 00:05 gives 5 and 13:20 gives 1320.
        int currentTime = Integer.parseInt(sdf2.format(calendar.getTime()));

        // Times from 0:00 through 7:45 count as the previous day; at 7:46 (746) the current date
        // is used.
        if (currentTime <= 745) {
            // subtract 1 day from the calendar.
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }

        return sdf.format(calendar.getTime());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void QotdResultEvent(QotdReceivedEvent event) {
        adapter.setStatistics(event.getQotd());
    }

    /**
     * Also called directly with a null event from onRefresh. It re-queries COMPLETED lectures on
     * the shared Realm and gives the live results to the adapter. With no thread mode, a bus
     * delivery runs it on the posting thread.
     */
    @Subscribe
    public void loadDownloadedLectures(LoadDownloadsEvent event) {
        final RealmResults<Lecture> downloadedLectures =
                realm.where(Lecture.class).equalTo("downloadState", DownloadState.COMPLETED.getDownloadStateCode()).findAll();
        adapter.setDownloadedLectures(downloadedLectures);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssignmentsError(final AssignmentsErrorEvent errorEvent) {
        Toast.makeText(getContext(), "Couldn't load assignments.", Toast.LENGTH_LONG).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookmarksReceived(BookmarkListsLoadedEvent event) {
        adapter.setLatestDownloads(event.getBookmarks());
    }

    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionEvent event) {
        onRefresh();
    }

    @Override
    public final View onCreateView(LayoutInflater
                                           inflater,
                                           ViewGroup container, Bundle savedInstanceState) {

        binding = ListRefreshBinding.inflate(inflater, container);

        ((SelvivoApplication) getActivity().getApplication())
                .getAppComponent()
                .inject(this);

        // Reuses the fragment's Realm across view recreations and opens a new one only after
        // onDestroy has closed it.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }

        // Must come after inject(this), because application5 is set by that call.
        currentUser = application5.getCurrentUser();

        setupRefreshLayout(binding.getRootView());

        // The refresh layout is set up first because the adapter receives it and toggles its
        // enabled state.
        adapter = new HomeDashboardAdapter(getContext(), findRefreshLayout(binding.getRootView()));
        binding.recyclerView.setAdapter(adapter);

        RecyclerLayoutKt.setupRecyclerLayout(binding.recyclerView);

        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.recyclerView.getItemAnimator();
        // Turning off change animations lets notifyItemChanged rebind a section, as onRefresh
        // does, without the change animation.
        itemAnimator.setSupportsChangeAnimations(false);

        // Both observers are bound to the view lifecycle, so they stop with the view and are added
        // again for each new one.
        spacedRepetitionViewModel.getCurrentLiveData().observe(getViewLifecycleOwner(), progress -> renderState(this, progress));

        lectureViewModel.getContinueLectures().observe(getViewLifecycleOwner(), courses -> adapter.setCourses(courses));

        RecyclerLayoutKt.limitWidthToShortSide(binding.recyclerView);

        // Tapping the empty-state view is handled by DialogClickListener with action code 2.
        binding.contentState.getStateView().setOnClickListener(new DialogClickListener(HomeFragment.this, 2));


        return binding.getRootView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurriculumChanged(PhaseSelectedEvent event) {
        // A phase change requests the curriculum again, and the result arrives as a
        // CurriculumReceivedEvent.
        ApiService.getCurriculumList(getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurriculumError(CurriculumErrorEvent event) {
        Toast.makeText(getContext(), "Couldn't load curriculum card.", Toast.LENGTH_LONG).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurriculumReceivedEvent(CurriculumReceivedEvent event) {
        if (adapter != null) {
            adapter.setRecentItems(event.getItems());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeAssignmentsReceived(AssignmentsReceivedEvent homeAssignmentsReceivedEvent) {
        ItemsContentResolver resolver = homeAssignmentsReceivedEvent.getResolver();
        // Only LOAD responses update the assignments and stop the refresh spinner; other resolvers
        // fall through to the empty check.
        switch (resolver) {
            case LOAD:
                adapter.setAssignments(homeAssignmentsReceivedEvent.getResponse());
                stopRefreshing(binding.getRootView());
                break;
            default:
                break;
        }

        // A null response, null items or an empty item list removes a section, whatever the
        // resolver was.
        if (homeAssignmentsReceivedEvent.getResponse() == null
                || homeAssignmentsReceivedEvent.getResponse().getItems() == null
                || homeAssignmentsReceivedEvent.getResponse().getItems().isEmpty()) {
            adapter.removeSection();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLibraryCardResponseEvent(CatalogItemsEvent event) {
        if (adapter == null) {
            return;
        }

        List<?> d = event.getItems();

        // Null or empty catalog lists are ignored, so the adapter keeps its previous items.
        if (d == null || d.isEmpty()) {
            return;
        }
        adapter.setQotdItems(event.getItems(), event.getMetaDatas());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQbankEvent(LiveEvents event) {
        if (adapter != null) {
            adapter.setLiveEvents(event);
        }

        // Stops the spinner even when there is no adapter to update.
        stopRefreshing(binding.getRootView());
    }

    @Override
    public final void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQbankError(QbankErrorEvent errorEvent) {
        Toast.makeText(getContext(), "Couldn't load qbank tests.", Toast.LENGTH_LONG).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQbankEvent(PieStatsResult event) {
        if (adapter != null) {
            adapter.setPieStats(event);
        }
        stopRefreshing(binding.getRootView());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendedLecturesError(RecommendedLecturesEvent errorEvent) {
        Toast.makeText(getContext(), "Couldn't load recommended lectures.", Toast.LENGTH_LONG).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendedLecturesReceived(RecommendedLecturesReceivedEvent event) {
        adapter.setRecommendations(event.getRecommendations());
    }

    @Override
    public final void onRefresh() {
        super.onRefresh();

        // Online path: shows the spinner, refreshes parts of the adapter and fires network
        // requests whose results come back as events.
        if (application5.isNetworkAvailable()) {

            startRefreshDelayed(binding.getRootView());

            adapter.refreshBanner();
            adapter.refreshFooter();

            // Bookmarks are refreshed only when there is a current user.
            if (currentUser != null &&
                    !skipBookmarks) {

                adapter.refreshBookmarks();
            }
            if (application5.isNetworkAvailable()) {

                String yearMonthDay = formatDate("yyyyMMdd");
                // Reuses the cached statistics only when their id equals qotd_ plus the formatDate
                // result. Because formatDate rolls back until 7:45, the previous day's id stays
                // valid until then; otherwise a fresh one is requested.
                if (adapter.statistics == null || adapter.statistics.getId() == null ||
                        !adapter.statistics.getId().equals("qotd_" + yearMonthDay)) {
                    ApiService.getQotdText(getContext());
                } else {
                    // When the statistics are cached, this only rebinds the section keyed 2 if it
                    // is present, and -1 means it is absent.
                    int sectionPosition = adapter.indexOfSection(2);
                    if (sectionPosition != -1) {
                        adapter.notifyItemChanged(sectionPosition);
                    }
                }

                ApiService.getRecommendedLectures(getContext());
                ApiService.getSchedulesCard(getContext());
                ApiService.getCurriculumList(getContext());
                // getContext() is null once the fragment is detached, and this call is skipped
                // then.
                if (getContext() != null) {
                    lectureViewModel.getContinueLectures(getContext());
                }
                // The LOAD resolver tells onHomeAssignmentsReceived to put the response into the
                // adapter.
                ApiService.getAssignments(getContext(), 1, "status", "", "", "", ItemsContentResolver.LOAD);
                spacedRepetitionViewModel.fetchCurrent(0L);

                ApiService.getBookmarks(getContext());

                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.sr_container, contentFragment, null);

                // commitAllowingStateLoss lets the replace go through even after the state has
                // been saved, at the cost of the change being lost if that state is restored.
                transaction.commitAllowingStateLoss();
                // Called directly with null; the handler does not read its event argument.
                loadDownloadedLectures(null);
                adapter.refreshResumeSection();
            }
            // Hides the empty-state view whenever the device is online, even before any results
            // arrive.
            binding.contentState.getStateView().setVisibility(View.GONE);
        } else {
            stopRefreshing(binding.getRootView());

            // Offline: clears the adapter and refills it with only local downloads; the
            // empty-state view appears if that leaves zero items.
            adapter.clear();
            loadDownloadedLectures(null);
            if (adapter != null) {
                if (adapter.getItemCount() == 0) {
                    binding.contentState.getStateView().setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registering before the refresh lets the handlers receive the responses to the requests
        // it fires.
        EventBus.getDefault().register(this);
        onRefresh();
        // Re-reads the user; the payment flag is reset to false unless both the successful-payment
        // flag and the free-trial flag are set.
        if ((currentUser = application5.getCurrentUser()) != null) {
            boolean freeTrial = preferences2.hasFreeTrial();
            if ( !preferences2.hasSuccessfulPayment() ||
                    !freeTrial) {
                preferences2.setHasSuccessfulPayment(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSchedulesCardError(ScheduleCardEvent event) {
        Toast.makeText(getContext(), "Couldn't load schedules card.", Toast.LENGTH_LONG).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSchedulesCardReceived(SchedulesCardReceivedEvent event) {
        adapter.setQbankStats(event.getStats());
    }

    @Subscribe
    public void onSelectLibraryTab(SelectLibraryTabEvent event) {
        ((BottomTabBaseActivity )getActivity()).selectTab(HomeMedActivity.qbankTabPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpacedRepetitionError(SpacedRepetitionErrorEvent errorEvent) {
        Toast.makeText(getContext(), "Couldn't load spaced repetition.", Toast.LENGTH_LONG).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpacedRepetitionReceived(QuizOverviewReceivedEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscriptionCardEvent(SubscriptionCardEvent event) {
        if (adapter != null) {
            adapter.refreshResumeSection();
        }
    }

    @Subscribe
    public void onUpdateHomeScreenEvent(UpdateHomeScreenEvent event) {
        // Only ever shows the empty-state view when the adapter has no items; it never hides it.
        if (adapter != null) {
            if (adapter.getItemCount() == 0) {
                binding.contentState.getStateView().setVisibility(View.VISIBLE);
            }
        }
    }
}

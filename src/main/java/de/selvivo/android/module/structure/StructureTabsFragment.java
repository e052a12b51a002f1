/*
 * Tab screen with two pages, videos and a phase-scoped quiz, where the TabHost and the ViewPager
 * follow each other. scopeId is taken from preferences on resume and on phase selection.
 * loadCourseTitle reads that Phase from Realm, or stores a placeholder for it, and fetchCourse
 * requests its course list. The event handlers chain follow-up work: a course list updates both
 * pages and may request progress, "library" progress requests bookmarks, and the bookmark reply
 * updates the pages again. When no curriculum is stored, an embedded picker is shown, and its
 * PhaseSelectedEvent reloads the screen for the new phase. The fragment is registered on the event
 * bus from onCreate to onDestroy and closes its own Realm in onDestroy.
 */
package de.selvivo.android.module.structure;

import app.ui.binding.TabsScreenBinding;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import responses.BookmarkedItemsResponseEvent;
import apievents.ItemsLoadedEvent;
import apievents.ProgressUpdatedEvent;
import apievents.CoursesListEvent;
import app.prefs.AppSharedPreferences;
import app.prefs.TabHelper;
import app.ui.RefreshableFragment;
import app.ui.catalog.ContentSource;
import app.ui.catalog.TabsPagerAdapter;
import app.ui.insets.RecyclerLayoutKt;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Phase;
import de.selvivo.android.module.home.ItemsContentResolver;
import de.selvivo.android.service.api.ApiService;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StructureTabsFragment extends RefreshableFragment implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {

    SelvivoApplication app;

    AppSharedPreferences prefs;

    /**
     * Builds the tab views from the icon and title lists in onCreateView.
     */
    TabHelper tabHelper;

    List<Integer> tabIcons;

    List<String> tabTitles;

    private TabsScreenBinding binding;

    /**
     * Opened in onCreateView when it is missing or closed, and closed in onDestroy. course belongs
     * to this instance.
     */
    private Realm realm;

    /**
     * Set by loadCourseTitle, which never leaves it null; the course-list handlers read its
     * courses.
     */
    private Phase course;
    /**
     * Starts from the arguments, then is replaced by the saved mission in onResume and
     * onPhaseSelectedEvent.
     */
    private long scopeId;

    /**
     * The last course list received. Once it is non-null, onCourseListError no longer shows the
     * offline view.
     */
    private ItemsLoadedEvent courseListEvent;

    /**
     * Index of the current tab; onRefresh uses it to tell whether the quiz tab (1) is showing.
     */
    private int tabIndex;

    /**
     * Pager pages in tab order: videos at 0, quiz at 1. updateFragments casts each entry by this
     * position.
     */
    private ArrayList fragments;

    public StructureTabsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = TabsScreenBinding.inflate(inflater, container);

        ((SelvivoApplication) getActivity().getApplication()).getAppComponent().inject(this);

        // Missing keys give 0, so the first tab is shown.
        if (getArguments() != null) {
            scopeId = getArguments().getLong("scopeId");
            tabIndex = getArguments().getInt("tab");
        }

        // The Realm is reused when the view is recreated on the same fragment instance.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }

        // The picker goes into the parent fragment manager, and binding.container is shown;
        // onPhaseSelectedEvent hides it again.
        if (!prefs.isCurriculumStored()) {
            FragmentManager fragmentManager = this.getFragmentManager();

            Fragment curriculumPickerFragment = new EmbeddedCurriculumPickerFragment();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.curriculum_picker_container, curriculumPickerFragment, null);
            ft.commit();
            binding.container.setVisibility(View.VISIBLE);
        }

        setupRefreshLayout(binding.getRootLayout());

        setHasOptionsMenu(true);

        TabHost tabHost = binding.tabHost;

        // This local list is stored in the field further down, after the tabs are set up.
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        tabIcons = new ArrayList<>();
        tabTitles = new ArrayList<>();

        tabIcons.add(R.drawable.home_television_black);
        tabTitles.add(getString(R.string.video));
        fragments.add(ContentListFragment.newVideoInstance());

        tabIcons.add(R.drawable.home_quiz_black);
        tabTitles.add(getString(R.string.quiz));
        Fragment quizFragment = new ScopedStructureFragment();
        Bundle arguments = new Bundle();
        arguments.putString("scope", "phase");
        // The quiz page gets the scopeId known at this point. Later changes reach it through
        // ScopeEvent.
        arguments.putLong("scopeId", scopeId);
        quizFragment.setArguments(arguments);
        fragments.add(quizFragment);

        tabHelper.setupTabs(getActivity(), tabHost, tabIcons, tabTitles);

        this.fragments = fragments;
        TabsPagerAdapter tabPagerAdapter = new TabsPagerAdapter(fragments, tabTitles, getChildFragmentManager());
        binding.pager.setAdapter(tabPagerAdapter);
        // With only two pages, a limit of 3 keeps both pages alive when they are off screen.
        binding.pager.setOffscreenPageLimit(3);
        binding.pager.addOnPageChangeListener(this);
        // Tab changes move the pager through onTabChanged, and swipes move the tab through
        // onPageSelected.
        binding.tabHost.setOnTabChangedListener(this);
        binding.tabHost.getTabWidget().setDividerDrawable(null);
        binding.tabHost.setCurrentTab(tabIndex);

        // After 300 ms, onTabChanged runs for the starting tab, which colours the tabs and posts a
        // ScopeEvent when that tab is the quiz.
        new Handler().postDelayed(() -> refreshCurrentTab(this), 300);

        startRefreshDelayed(binding.getRootLayout());
        RecyclerLayoutKt.limitWidthToShortSide (binding.tabWidget);

        // Tapping the offline view retries the course request.
        binding.include.getRootLayout().setOnClickListener(view -> reloadCourse(this));

        return binding.getRootLayout();
    }

    public static void reloadCourse(StructureTabsFragment fragment) {
        fragment.fetchCourse();
    }

    private void fetchCourse() {
        Context context = this.getContext();
        ApiService.getCourseList((int) scopeId, context);
    }

    /**
     * Runs inside a Realm transaction. The placeholder gets order 0 and is stored, and the field
     * is replaced by the managed copy.
     */
    public static void markCourseDefault(StructureTabsFragment fragment, Realm realm) {
        fragment.course.setOrder(0);
        fragment.course = (Phase) realm.copyToRealmOrUpdate(fragment.course);
    }

    public static void refreshCurrentTab(StructureTabsFragment fragment) {
        fragment.onTabChanged(fragment.binding.tabHost.getCurrentTabTag());
    }

    /**
     * Nothing is updated before onCreateView has built the pages.
     */
    private void updateFragments() {
        if (this.fragments == null || this.fragments.isEmpty()) {
            return;
        }
        // The courses are copied out of Realm so both pages receive a detached list. Index 2 is
        // handled only if a third page exists.
        ContentSource contentSource = new ContentSource(this.realm.copyFromRealm(this.course.getCourses()),
                ItemsContentResolver.REFRESH);
        ((ContentListFragment) this.fragments.get(0)).applyPage(contentSource);
        ((ScopedStructureFragment) this.fragments.get(1)).onCoursesUpdated(contentSource);
        if (this.fragments.size() > 2) {
            ((ContentListFragment) this.fragments.get(2)).applyPage(contentSource);
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        int pos = binding.tabHost.getCurrentTab();
        tabIndex = pos;
        if (binding.pager.getAdapter() != null) {
            // The pager moves only when pos is a valid page index.
            if (binding.pager.getAdapter().getCount() - 1 >= pos) {
                binding.pager.setCurrentItem(pos);
            }
        }
        // Only the quiz tab (index 1) tells its page which phase to show.
        if(pos == 1) {
            EventBus.getDefault().post(new ScopeEvent("phase", scopeId));
        }
        TabWidget tabWidget = binding.tabHost.getTabWidget();
        if (getActivity() != null && tabWidget != null) {
            // Every tab is first tinted light gray, then the current tab is tinted dark.
            for (int i = 0; i < tabWidget.getTabCount(); i++) {
                ((ImageView) tabWidget.getChildTabViewAt(i).findViewById(R.id.tab_icon)).setColorFilter(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.color_primary_gray_light));
                ((TextView) tabWidget.getChildTabViewAt(i).findViewById(R.id.tab_title)).setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.color_primary_gray_light));
            }

            ((ImageView) binding.tabHost.getCurrentTabView().findViewById(R.id.tab_icon)).setColorFilter(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.color_primary_gray_dark));
            ((TextView) binding.tabHost.getCurrentTabView().findViewById(R.id.tab_title)).setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.color_primary_gray_dark));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        // Setting the tab fires onTabChanged, which also handles the quiz ScopeEvent for swipes.
        binding.tabHost.setCurrentTab(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookmarkedItemsResponseEvent(BookmarkedItemsResponseEvent event) {
        Log.d("w", "Update bookmarked items");
        RefreshableFragment.stopRefreshing(binding.getRootLayout());
        updateFragments();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseListError(CoursesListEvent event) {
        RefreshableFragment.stopRefreshing(binding.getRootLayout());
        // The offline view is shown only when there is no network and no course list has arrived
        // since the view was created.
        if (app.isNetworkAvailable() || courseListEvent != null) {
            return;
        }
        // It is also shown only when the current phase has no stored courses.
        if (course.getCourses() == null || course.getCourses().isEmpty()) {
            binding.include.getRootLayout().setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseListReceived(ItemsLoadedEvent event) {
        RefreshableFragment.stopRefreshing(binding.getRootLayout());
        courseListEvent = event;
        updateFragments();
        // Progress is requested only when online, when the phase has courses and when the event
        // asks for it. The "library" origin passed here is matched in onCourseListResponseEvent.
        if (app.isNetworkAvailable() && !course.getCourses().isEmpty() && event.shouldLoadProgress()) {
            List<Course> courses = course.getCourses();
            ArrayList<String> courseIds = new ArrayList<>();
            Iterator<Course> it = courses.iterator();
            while (it.hasNext()) {
                courseIds.add(it.next().getUId());
            }
            ApiService.getProgress(getContext(), courseIds, "library");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseListResponseEvent(ProgressUpdatedEvent event) {
        // Only progress with the "library" origin leads to the bookmark request, whose reply then
        // refreshes the pages.
        if (event.getOrigin().equals("library")) {
            ApiService.getBookmarkedCourses(getContext());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((androidx.appcompat.app.AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);
        // Re-reading the saved mission on every resume picks up a phase chosen elsewhere.
        scopeId = prefs.getSelectedMission();
        loadCourseTitle();
        fetchCourse();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is inflated into the toolbar's own menu, which onPrepareOptionsMenu then reads.
        this.binding.toolbar.inflateMenu(R.menu.menu_tab_fragment);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        Menu barMenu = this.binding.toolbar.getMenu();
        barMenu.findItem(R.id.action_choose_phase).setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.action_choose_phase) {
            FragmentManager fragmentManager = getChildFragmentManager();
            // The picker dialog is shown in the child fragment manager.
            new CurriculumPickerFragment().show(fragmentManager, "tag");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void loadCourseTitle() {
        Toolbar toolbar = this.binding.toolbar;
        // Looks up the managed Phase for scopeId. If its title is null or empty, the title saved
        // in preferences is used instead.
        this.course = (Phase) this.realm.where(Phase.class).equalTo("uid", Long.valueOf(this.scopeId)).findFirst();
        String title = "";
        Phase course = this.course;
        if (course != null) {
            title = course.getTitle();
        }
        if (title == null || title.isEmpty()) {
            title = prefs.getSelectedMissionMainTitle();
        }
        // When the phase is not in Realm, a placeholder with the saved uid and title is stored
        // with order 0. Both callers set scopeId from preferences just before, so the uid matches
        // the lookup.
        if (this.course == null) {
            Phase course2 = new Phase();
            this.course = course2;
            course2.setUid(prefs.getSelectedMission());
            this.course.setTitle(prefs.getSelectedMissionMainTitle());
            this.realm.executeTransaction(transactionRealm -> markCourseDefault(this, transactionRealm));
        }
        toolbar.setTitle(title);
        this.binding.toolbar.setVisibility(View.VISIBLE);
        if (getActivity() != null) {
            this.binding.toolbar.setNavigationIcon(null);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (this.realm != null) {
            this.realm.close();
        }
    }

    @Subscribe
    public void onNetworkConnectionChanged(ConnectionChangeReceiver.ConnectionEvent event) {
        // On reconnect, the offline view is hidden and the course list is requested again.
        if (event.getConnected()) {
            binding.include.getRootLayout().setVisibility(View.GONE);
            fetchCourse();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        fetchCourse();
        // While the quiz tab is showing and the network is available, its page is also told to
        // reload the phase.
        if(tabIndex == 1) {
            if (app.isNetworkAvailable()) {
                EventBus.getDefault().post(new ScopeEvent("phase", scopeId));
            }
        }
        // The spinner is stopped at once; later responses stop it as well.
        RefreshableFragment.stopRefreshing(binding.getRootLayout());
    }

    @Subscribe
    public void onPhaseSelectedEvent(PhaseSelectedEvent selectedPhaseEvent) {
        Log.d("w", "on Event SelectedPhaseEvent");
        scopeId = prefs.getSelectedMission();
        loadCourseTitle();
        fetchCourse();
        if (app.isNetworkAvailable()) {
            startRefreshDelayed(binding.getRootLayout());
        }
        binding.container.setVisibility(View.GONE);
        // The ScopeEvent lets a resumed quiz page switch to the new phase.
        EventBus.getDefault().post(new ScopeEvent("phase", this.scopeId));
    }
}

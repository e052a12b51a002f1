/*
 * Hosts the home screen in a child fragment container and can stack a spaced-repetition quiz
 * overview on top of it. onCreateView injects dependencies, registers on the default EventBus and
 * places the injected home content fragment in content_holder. A QuizOverview event adds the
 * overview to the child back stack and sets quizOverviewShown. The up button, a reset event and
 * popChildFragment pop that stack. While this fragment's tab is selected, the title, up arrow and
 * menu item visibility follow the flag.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.prefs.AppSharedPreferences;
import app.prefs.AnalyticsTracker;
import spacedrepetition.SpacedRepetitionResetEvent;
import app.ui.BottomTabBaseActivity;
import app.ui.RefreshableFragment;
import app.ui.binding.FragmentHomeTabBinding;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.app.presentation.home.BookmatcherActivity;
import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionFragment;

public class HomeTabFragment extends RefreshableFragment {

    private FragmentHomeTabBinding binding;

    /**
     * Injected home content. onCreateView places it in content_holder without a back stack entry,
     * so popping the child stack never removes it.
     */
    HomeFragment contentFragment;
    SpacedRepetitionFragment quizOverviewFragment;
    AppSharedPreferences presenter;
    /**
     * May be null; the analytics setup in onCreateView is then skipped.
     */
    AnalyticsTracker tracker;
    ActivityMediator mediator;

    /**
     * True from a QuizOverview event until the child back stack empties, and reset on every
     * onCreateView. It decides the title, up arrow and menu items in onPrepareOptionsMenu, and
     * whether a reset event pops.
     */
    private boolean quizOverviewShown;

    public HomeTabFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the options menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_home_v2, menu);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // Inflated first. Injection must come before the transaction below, since it supplies
        // contentFragment.
        binding = FragmentHomeTabBinding.inflate(inflater, container);

        // inject dependencies
        ((SelvivoApplication) getActivity().getApplication()).getAppComponent().inject(this);
        // Registered on view creation unless already registered, and unregistered only in onDetach.
        // The bus delivers the quiz overview and reset events handled below.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        quizOverviewShown = false;

        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);

        // show the home content in the content holder
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // Uses replace without addToBackStack, so the home content forms the base of the child
        // stack and only overviews added on top are popped.
        transaction.replace(R.id.content_holder, contentFragment, null);

        transaction.commit();

        // init title
        if (((BottomTabBaseActivity) getActivity()).getSelectedTabPosition() == HomeMedActivity.homeTabPosition) {
            // Only touched while this tab is the selected one, so other tabs keep their own title.
            getActionBarCompat().setDisplayHomeAsUpEnabled(false);
            getActionBarCompat().setTitle(getResources().getString(R.string.title_home));
        }

        // init analytics tracking
        if (tracker != null) {
            // requireUserUid is reached only when a tracker is injected. Subscriber status and
            // access level are sent once per created view.
            boolean isSubscriber = presenter.hasSubscriptionForUser(presenter.requireUserUid());
            tracker.setSubscriber(isSubscriber);
            String accessType = presenter.getAccessLevel();
            tracker.setAccessLevel(accessType);
        }
        return binding.getRootView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow pops one overview entry and reports the item as handled even when
                // the stack was empty.
                popChildFragment();
                return true;
            case R.id.btn_spaced_repetition:
                Bundle b = new Bundle();
                mediator.onNewIntent(b);
                return true;
            case R.id.bookmatcher:
                Intent bookmatcherIntent = new Intent(getContext(), BookmatcherActivity.class);
                startActivity(bookmatcherIntent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem mi = menu.findItem(R.id.btn_spaced_repetition);
        if (mi != null) {
            // Both items are made visible on every preparation, then hidden again below while the
            // overview is shown on this tab.
            mi.setVisible(true);
        }

        MenuItem bookmatcher = menu.findItem(R.id.bookmatcher);
        if (bookmatcher != null) {
            bookmatcher.setVisible(true);
        }

        if (((BottomTabBaseActivity) getActivity()).getSelectedTabPosition() == HomeMedActivity.homeTabPosition) {
            // the quiz overview is being displayed
            if (quizOverviewShown) {
                getActionBarCompat().setDisplayHomeAsUpEnabled(true);
                getActionBarCompat().setTitle(getResources().getString(R.string.title_quiz_overview));
                bookmatcher.setVisible(false);
                mi.setVisible(false);
            }
            // the home is shown
            else {
                getActionBarCompat().setDisplayHomeAsUpEnabled(false);
                getActionBarCompat().setTitle(getResources().getString(R.string.title_home));
            }
        }
    }

    @Subscribe
    public void onShowQuizOverview(QuizOverview event) {
        // A new instance with fresh arguments is built for every event and the previous reference
        // is dropped. A second event while an overview is up stacks a further entry.
        quizOverviewFragment = new SpacedRepetitionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("scope", "spaced-repetition");
        bundle.putLong("scope_id", 0);
        bundle.putSerializable("spacedQuizOverview", null);
        bundle.putBoolean("HAS_SETTINGS_MENU", true);
        bundle.putBoolean("SHOULD_SHOW_NEW_CHARTS", true);
        bundle.putBoolean("QUIZ_OVERVIEW_SPECIAL_CASE", true);
        quizOverviewFragment.setArguments(bundle);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // add, not replace, keeps the home content underneath, and addToBackStack records the
        // entry that popChildFragment removes.
        transaction.add(R.id.content_holder, quizOverviewFragment);
        transaction.addToBackStack(null);
        transaction.commit();
        if (((BottomTabBaseActivity) getActivity()).getSelectedTabPosition() == HomeMedActivity.homeTabPosition) {
            getActionBarCompat().setTitle(getResources().getString(R.string.title_quiz_overview));
            getActionBarCompat().setDisplayHomeAsUpEnabled(true);
        }
        quizOverviewShown = true;
    }

    @Subscribe
    public void onSpacedRepetitionSuccessfullyResetEvent(SpacedRepetitionResetEvent spacedRepetitionResetEvent) {
        // Pops only while the overview is shown. A reset arriving with just the home content on
        // screen does nothing.
        if (quizOverviewShown) {
            popChildFragment();
        }
    }

    /**
     * Pop a child fragment if possible.
     *
     * @return Returns true if a child fragment could be removed from the back stack,
     * false otherwise.
     */
    public final boolean popChildFragment() {
        // Pops one entry synchronously. The home title comes back and the flag is cleared only once
        // the stack is empty.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStackImmediate();
            // Example: with two overview entries, the first pop leaves a count of 1, so the
            // overview title and flag stay. The second pop reaches 0, restores the home title and
            // clears the flag.
            if (getChildFragmentManager().getBackStackEntryCount() == 0) {
                if (((BottomTabBaseActivity) getActivity()).getSelectedTabPosition() == HomeMedActivity.homeTabPosition) {
                    getActionBarCompat().setDisplayHomeAsUpEnabled(false);
                    getActionBarCompat().setTitle(getResources().getString(R.string.title_home));
                }
                quizOverviewShown = false;
            }
            return true;
        }

        return false;
    }
}

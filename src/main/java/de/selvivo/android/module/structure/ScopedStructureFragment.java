/*
 * Content of the quiz tab: one container holds a course list and another holds a spaced-repetition
 * view for a single scope. The scope and its id come from the arguments; when no scope string is
 * given, the selected mission is used as a "phase" scope. Both child fragments are created in
 * onCreateView. The parent tab screen pushes course data in through onCoursesUpdated, and
 * ScopeEvents received while resumed overwrite the stored scope.
 */
package de.selvivo.android.module.structure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import app.prefs.AppSharedPreferences;
import app.ui.RefreshableFragment;
import app.ui.binding.FrameContainerBinding;
import app.ui.catalog.ContentSource;
import app.ui.insets.RecyclerLayoutKt;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScopedStructureFragment extends RefreshableFragment {

    /**
     * Null until onCreateView fills it from the arguments or the fallback.
     */
    protected String scope;
    protected long scopeId;

    AppSharedPreferences prefs;

    ActivityMediator mediator;

    private FrameContainerBinding binding;

    /**
     * Null until onCreateView runs, which is why onCoursesUpdated checks it.
     */
    private ContentListFragment courseListFragment;
    private SpacedRepetitionFragment scopedFragment;

    public ScopedStructureFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FrameContainerBinding.inflate(inflater, container);

        ((SelvivoApplication) getActivity().getApplication()).getAppComponent().inject(this);

        if (getArguments() != null) {
            // A missing key gives 0.
            scopeId = getArguments().getLong("scopeId", 0);
            scope = getArguments().getString("scope");
        }

        // This applies when there are no arguments or no scope string. The argument id is then
        // replaced as well, so a passed scopeId without a scope is ignored.
        if (scope == null) {
            scopeId = prefs.getSelectedMission();
            scope = "phase";
        }

        // The course list goes into R.id.container and the spaced-repetition view into
        // R.id.scoped_container.
        courseListFragment = ContentListFragment.newQuizInstance();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.container, courseListFragment, "fragment_course");
        // commitAllowingStateLoss lets the commit go through even after the state has been saved,
        // at the cost that it may not survive a restore.
        transaction.commitAllowingStateLoss();

        // The child fragment gets the scope here; a later ScopeEvent reaches the child itself
        // (SpacedRepetitionFragment.onQuizOverviewRefreshEvent).
        scopedFragment = SpacedRepetitionFragment.newInstance(scopeId, scope);
        FragmentTransaction transaction2 = getChildFragmentManager().beginTransaction();
        transaction2.replace(R.id.scoped_container, scopedFragment, "fragment_course");
        transaction2.commitAllowingStateLoss();

        RecyclerLayoutKt.limitWidthToShortSide ((LinearLayout) binding.contentSlot);

        return binding.getLinearRoot();
    }


    /**
     * Called by StructureTabsFragment.updateFragments. If the view has not been created yet, the
     * data is dropped.
     */
    public final void onCoursesUpdated(ContentSource contentSource) {
        this.scope = scope;
        this.scopeId = scopeId;
        if (courseListFragment != null) {
            courseListFragment.applyPage(contentSource);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onQuizOverviewRefreshEvent(ScopeEvent event) {
        scope = event.getScope();
        scopeId = event.getScopeId();
    }
}

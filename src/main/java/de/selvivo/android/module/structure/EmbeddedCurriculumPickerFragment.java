/*
 * Shows the root phases stored in Realm as an expandable list and lets the user pick one, either a
 * group that has no children or a child phase. loadCurriculumTree reads phases that have no
 * parents and an order other than -1, sorted by order, into the adapter, then reopens the group
 * that holds the phase saved in preferences. Every pick goes through switchCurriculum, which saves
 * the uid, highlights it and hands it to the view model. A non-zero result from the view model
 * requests the user medicine topic, and the UserMedicineTopicEvent that follows is turned into a
 * sticky PhaseSelectedEvent. Event subscriptions are live only between onResume and onPause, and a
 * PhasesEvent rebuilds the list.
 */
package de.selvivo.android.module.structure;

import app.ui.binding.ExpandableListHeaderBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import events.PhasesEvent;
import events.UserMedicineTopicEvent;
import app.prefs.AppSharedPreferences;
import app.ui.RefreshableFragment;
import app.ui.catalog.PhaseExpandableAdapter;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.Phase;
import de.selvivo.android.service.api.ApiService;

import io.realm.Realm;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EmbeddedCurriculumPickerFragment extends RefreshableFragment {

    /**
     * Filled by the injection in onCreateView; handleSwitchResult passes it to the topic request.
     */
    SelvivoApplication app;

    /**
     * Holds the selected mission uid, which is read when the tree is built and written on every
     * pick.
     */
    AppSharedPreferences prefs;

    /**
     * Its switched-curriculum value is observed in onViewCreated, and switchCurriculum sends the
     * chosen uid to it.
     */
    CurriculumPickerCourseViewModel viewModel;

    private ExpandableListHeaderBinding binding;

    /**
     * Created on the first load and kept afterwards, so later loads only replace its groups.
     */
    private PhaseExpandableAdapter adapter;

    // Collapses all other groups; a group without children is selected directly.
    public static void onGroupClicked(EmbeddedCurriculumPickerFragment fragment, int groupPosition) {
        for (int i = 0; i < fragment.adapter.getGroupCount(); i++) {
            if (groupPosition != i) {
                fragment.binding.expandableListView.collapseGroup(i);
            }
        }
        if (fragment.adapter.getChildrenCount(groupPosition) == 0) {
            fragment.adapter.getGroup(groupPosition);
            fragment.switchCurriculum(fragment.adapter.getGroup(groupPosition));
        } else {
            // Opening a group that was closed clears the highlight (uid 0). Tapping a group that
            // is already open keeps the current child highlighted.
            if (!fragment.binding.expandableListView.isGroupExpanded(groupPosition)) {
                fragment.adapter.setSelectedUid(0);
            }
            fragment.binding.expandableListView.expandGroup(groupPosition);
        }
    }

    /**
     * A child tap always switches to that child phase.
     */
    public static void onChildClicked(EmbeddedCurriculumPickerFragment fragment, int groupPosition, int childPosition) {
        Phase child = fragment.adapter.getChild(groupPosition, childPosition);
        fragment.adapter.getGroup(groupPosition);
        fragment.switchCurriculum(child);
    }

    public static void handleSwitchResult(EmbeddedCurriculumPickerFragment fragment, Integer result) {
        // A zero result does nothing; any other value starts the topic request.
        if (result.intValue() != 0) {
            ApiService.getUserMedicineTopic(fragment.app, null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before loadCurriculumTree, which uses its list view.
        binding = ExpandableListHeaderBinding.inflate(inflater, container);
        ((SelvivoApplication) requireActivity().getApplication()).getAppComponent().inject(this);
        obtainViewModel(CurriculumPickerCourseViewModel.class);
        return binding.getRootLayout();
    }

    @Subscribe
    public void onPhasesEvent(PhasesEvent event) {
        loadCurriculumTree();
    }

    @Subscribe
    public void onUserMedicineTopicEvent(UserMedicineTopicEvent event) {
        // The event is posted sticky, so a subscriber that registers later still receives the last
        // one.
        EventBus.getDefault().postSticky(new PhaseSelectedEvent());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer is tied to the view lifecycle and stops when the view is destroyed.
        viewModel.getSwitchedCurriculumId().observe(getViewLifecycleOwner(), value -> handleSwitchResult(this, (Integer) value));

        // The list is filled from local data first; onRefresh then asks the server for fresh
        // phases.
        loadCurriculumTree();
        onRefresh();
    }

    private void loadCurriculumTree() {

        List<Phase> phases;
        // Try-with-resources closes the Realm. copyFromRealm detaches the phases so they stay
        // usable after the close.
        try (Realm realm = Realm.getDefaultInstance()) {
            phases = realm.copyFromRealm(realm
                    .where(Phase.class)
                    .isEmpty("parents")
                    .notEqualTo("order", -1)
                    .sort("order")
                    .findAll());
        }

        // This uid can be either a group uid or a child uid; the loop below handles both cases.
        int selectedPhaseId = prefs.getSelectedMission();

        if(adapter == null) {
            adapter = new PhaseExpandableAdapter(getActivity(), phases);
        } else {
            adapter.setGroups(phases);
        }

        binding.expandableListView.setAdapter(adapter);

        binding.expandableListView.setOnGroupClickListener(new PickerGroupClickListener(this));
        binding.expandableListView.setOnChildClickListener(new PickerChildClickListener(this));

        // This loop leaves every group collapsed before the saved selection is reopened below.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            binding.expandableListView.expandGroup(i);
            binding.expandableListView.collapseGroup(i);
        }

        // This is the default highlight; the loop below may replace it when the saved uid is a
        // group.
        adapter.setSelectedUid(selectedPhaseId);

        // set selected Phase
        for (int i = 0; i < phases.size(); i++) {
            // A group whose child list is null is skipped, even if it is the saved one.
            if (phases.get(i).getPhases() == null) {
                continue;
            }
            // When the saved uid is a group, that group opens and its first child is highlighted.
            // For example, a saved group 12 with children 30 and 31 highlights 30.
            if (phases.get(i).getUid() == selectedPhaseId) {
                binding.expandableListView.expandGroup(i);

                if (phases.get(i).getPhases() != null && !phases.get(i).getPhases().isEmpty()) {
                    adapter.setSelectedUid(phases.get(i).getPhases().get(0).getUid());
                }

            } else {
                // When the saved uid is a child, its parent group opens and the highlight set
                // above stays.
                for (Phase child : phases.get(i).getPhases()) {
                    if (child.getUid() == selectedPhaseId) {
                        binding.expandableListView.expandGroup(i);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration in onResume is paired with the unregister in onPause, so events are handled
        // only while the fragment is resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onRefresh() {
        ApiService.requestPhasesFiltered(getContext(), null);
    }

    private void switchCurriculum(Phase phase) {
        // Preferences are written first, so the adapter highlights the value that was actually
        // stored.
        prefs.setSelectedMission(phase.getUid());
        adapter.setSelectedUid(prefs.getSelectedMission());
        viewModel.switchCurriculum(phase.getUid());
    }
}

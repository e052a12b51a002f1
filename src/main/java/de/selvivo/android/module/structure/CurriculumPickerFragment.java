/*
 * Shows a title-less dialog with a two-level curriculum list and stores the chosen entry.
 * onViewCreated loads the cached tree from Realm, then requests fresh phases, and each PhasesEvent
 * rebuilds the tree. A click goes through the two listener classes into selectGroup or
 * selectChild, then into selectCurriculum. With a non-empty filter argument, the choice is saved
 * as a spaced-repetition topic, a sticky PhaseSelectedEvent is posted and the dialog closes.
 * Without a filter, the choice is saved as the mission and the view model is asked to switch
 * curriculum. Its non-zero switched id triggers a topic request, and the resulting
 * UserMedicineTopicEvent closes the dialog.
 */
package de.selvivo.android.module.structure;

import de.selvivo.android.R;
import app.prefs.AppSharedPreferences;
import app.ui.BaseFragment;
import app.ui.binding.ExpandableListBinding;
import app.ui.catalog.PhaseExpandableAdapter;

import androidx.lifecycle.ViewModelKt;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.Phase;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionFragment;
import de.selvivo.android.service.api.ApiService;

import privovan.PrivoVanEvent;

import io.realm.Realm;

import java.util.Iterator;
import java.util.List;

import events.PhasesEvent;
import events.UserMedicineTopicEvent;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CurriculumPickerFragment extends BaseFragment
{
    AppSharedPreferences preferences;
    SelvivoApplication app;
    CurriculumPickerCourseViewModel viewModel;
    private ExpandableListBinding binding;
    private CurriculumPickerCallback callback;
    private PhaseExpandableAdapter adapter;
    /**
     * Set from the arguments in onCreateView. A null or empty value means the unfiltered picker.
     */
    private String filter;

    /**
     * childPosition is the child index within the group at groupPosition, and the group is passed
     * along as the parent.
     */
    public static void selectChild(CurriculumPickerFragment curriculumPickerFragment, int groupPosition, int childPosition) {
        Phase child = curriculumPickerFragment.adapter.getChild(groupPosition, childPosition);
        curriculumPickerFragment.selectCurriculum(curriculumPickerFragment.adapter.getGroup(groupPosition), child);
    }

    /**
     * Rebuilds the groups from Realm and restores the expansion state for the stored selection.
     */
    private void loadCurriculumTree() {
        Realm defaultInstance = Realm.getDefaultInstance();
        try {
            // Takes only top-level phases, with no parents and an order other than -1, sorted by
            // order. copyFromRealm detaches them, so the list stays usable after the instance
            // closes on the next line and can be modified.
            List copyFromRealm = defaultInstance.copyFromRealm(defaultInstance.where(Phase.class).isEmpty("parents").notEqualTo("order", (Integer) (-1)).sort("order").findAll());
            defaultInstance.close();
            int selectedMission = this.preferences.getSelectedMission();
            if (!TextUtils.isEmpty(this.filter)) {
                // Filtered mode puts an extra entry with uid 0 at the top
                Phase phase = new Phase();
                phase.setTitle(getString(R.string.filter_all_phases));
                phase.setUid(0);
                copyFromRealm.add(0, phase);
                // In filtered mode the highlighted entry comes from the stored topic id rather
                // than the mission.
                selectedMission = this.preferences.getSelectedSpacedRepetitionTopicId();
            }
            // The adapter is kept across reloads, so a PhasesEvent refresh only swaps its groups.
            if (this.adapter == null) {
                this.adapter = new PhaseExpandableAdapter(getActivity(), copyFromRealm);
            } else {
                this.adapter.setGroups(copyFromRealm);
            }
            this.binding.expandableListView.setAdapter(this.adapter);
            this.binding.expandableListView.setOnGroupClickListener(new CurriculumGroupClickListener(this));
            this.binding.expandableListView.setOnChildClickListener(new CurriculumChildClickListener(this));
            // Expanding and then collapsing each group leaves every group collapsed before the
            // selection pass below reopens some.
            for (int i = 0; i < this.adapter.getGroupCount(); i++) {
                this.binding.expandableListView.expandGroup(i);
                this.binding.expandableListView.collapseGroup(i);
            }
            // Highlights the stored uid first. The loop may move the highlight to a child.
            this.adapter.setSelectedUid(selectedMission);
            int groupIndex = 0;
            while (groupIndex < copyFromRealm.size()) {
                if (((Phase) copyFromRealm.get(groupIndex)).getPhases() != null) {
                    // Example: with selected uid 7 and group 7 holding children 12 and 13, the
                    // group expands and the highlight moves to 12. If child 13 was selected
                    // instead, its group expands and the highlight stays on 13. Groups with null
                    // children are skipped.
                    if (((Phase) copyFromRealm.get(groupIndex)).getUid() == selectedMission) {
                        this.binding.expandableListView.expandGroup(groupIndex);
                        if (((Phase) copyFromRealm.get(groupIndex)).getPhases() != null && !((Phase) copyFromRealm.get(groupIndex)).getPhases().isEmpty()) {
                            this.adapter.setSelectedUid(((Phase) ((Phase) copyFromRealm.get(groupIndex)).getPhases().get(0)).getUid());
                        }
                    } else {
                        Iterator<Phase> it = ((Phase) copyFromRealm.get(groupIndex)).getPhases().iterator();
                        while (it.hasNext()) {
                            if (it.next().getUid() == selectedMission) {
                                this.binding.expandableListView.expandGroup(groupIndex);
                            }
                        }
                    }
                }
                groupIndex++;
            }
        } catch (Throwable th) {
            if (defaultInstance != null) {
                try {
                    defaultInstance.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
    }

    /**
     * phase is the group and phase2 the chosen entry; for a childless group both are the same. The
     * callback is told first, in either mode.
     */
    private void selectCurriculum(Phase phase, Phase phase2) {
        CurriculumPickerCallback curriculumPickerCallback = this.callback;
        if (curriculumPickerCallback != null) {
            curriculumPickerCallback.onCurriculumSelected(phase, phase2);
        }
        // Filtered mode stores the topic, posts a sticky event so later subscribers still receive
        // it, and closes the dialog without touching the mission.
        if (!TextUtils.isEmpty(this.filter)) {
            this.preferences.setSelectedSpacedRepetitionTopicId(phase2.getUid());
            this.adapter.setSelectedUid(this.preferences.getSelectedSpacedRepetitionTopicId());
            EventBus.getDefault().postSticky(new PhaseSelectedEvent());
            dismiss();
            return;
        }
        // Unfiltered mode keeps the dialog open here. It is dismissed only when a
        // UserMedicineTopicEvent arrives.
        this.preferences.setSelectedMission(phase2.getUid());
        this.adapter.setSelectedUid(this.preferences.getSelectedMission());
        EventBus.getDefault().post(new PrivoVanEvent());
        CurriculumPickerCourseViewModel curriculumPickerCourseViewModel = this.viewModel;
        Integer uid = phase2.getUid();
        curriculumPickerCourseViewModel.switchCurriculum(uid);
    }

    /**
     * Collapses every other group, so after a click at most the clicked group is expanded.
     */
    public static void selectGroup(CurriculumPickerFragment curriculumPickerFragment, int groupPosition) {
        for (int i = 0; i < curriculumPickerFragment.adapter.getGroupCount(); i++) {
            if (groupPosition != i) {
                curriculumPickerFragment.binding.expandableListView.collapseGroup(i);
            }
        }
        // A group without children is chosen directly and passed as both group and entry.
        if (curriculumPickerFragment.adapter.getChildrenCount(groupPosition) == 0) {
            curriculumPickerFragment.selectCurriculum(curriculumPickerFragment.adapter.getGroup(groupPosition), curriculumPickerFragment.adapter.getGroup(groupPosition));
            return;
        }
        // Opening a group that was closed resets the highlight to uid 0. Clicking a group that is
        // already open keeps it open and keeps the highlight.
        if (!curriculumPickerFragment.binding.expandableListView.isGroupExpanded(groupPosition)) {
            curriculumPickerFragment.adapter.setSelectedUid(0);
        }
        curriculumPickerFragment.binding.expandableListView.expandGroup(groupPosition);
    }

    /**
     * Observer of the view model's switched id. An id of 0 is ignored; any other id requests the
     * user topic for the current filter.
     */
    public static void onCurriculumChanged(CurriculumPickerFragment curriculumPickerFragment, Integer num) {
        if (num.intValue() != 0) {
            ApiService.getUserMedicineTopic(curriculumPickerFragment.app, curriculumPickerFragment.filter);
        }
    }

    public final void setCallback(CurriculumPickerCallback curriculumPickerCallback) {
        this.callback = curriculumPickerCallback;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = ExpandableListBinding.inflate(layoutInflater, viewGroup);
        ((SelvivoApplication) requireActivity().getApplication()).getAppComponent().inject(this);
        obtainViewModel(CurriculumPickerCourseViewModel.class);
        // The filter field is assigned whenever arguments exist, but only a non-empty value
        // changes the header text.
        if (getArguments() != null && !TextUtils.isEmpty(this.filter = getArguments().getString("filter", null))) {
            this.binding.textView.setText(R.string.curriculum_picker_filtered);
        }
        return this.binding.getRootLayout();
    }

    @Subscribe
    public void onPhasesEvent(PhasesEvent phasesEvent) {
        loadCurriculumTree();
    }

    @Subscribe
    public void onUserMedicineTopicEvent(UserMedicineTopicEvent userMedicineTopicEvent) {
        // Sticky, so a subscriber that registers after the dialog closes still receives it.
        EventBus.getDefault().postSticky(new PhaseSelectedEvent());
        dismiss();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The observer is bound to the view lifecycle. Cached data appears at once, and the server
        // request refreshes it later through PhasesEvent.
        this.viewModel.getSwitchedCurriculumId().observe(getViewLifecycleOwner(), value -> onCurriculumChanged(this, (Integer) value));
        loadCurriculumTree();
        ApiService.requestPhasesFiltered(getContext(), this.filter);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        // Feature id 1 is Window.FEATURE_NO_TITLE, so the dialog shows no title bar. Features must
        // be requested before content is set, which is why this happens in onCreateDialog.
        onCreateDialog.getWindow().requestFeature(1);
        return onCreateDialog;
    }

    @Override
    public final void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // PhasesEvent and UserMedicineTopicEvent are handled only while the dialog is resumed.
        EventBus.getDefault().register(this);
    }

    /**
     * Optional listener set through setCallback. topic is the chosen entry and phase is its group.
     */
    public interface CurriculumPickerCallback {
        void onCurriculumSelected(Phase phase, Phase topic);
    }
}

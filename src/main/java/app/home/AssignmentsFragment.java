/*
 * Lists assignments through ApiService.getAssignments, whose results arrive as an
 * AssignmentsReceivedEvent carrying the resolver that load passed in, while a RenameListEvent ends
 * a load with the retry button. page, loading and lastPage are the paging state: load sets them,
 * the two handlers clear loading, and the scroll listener asks for the next page only while
 * neither flag holds. sort, status and type are the query kept between loads, and chips, the sort
 * menu and the study planner filter each change one of them and reload from page 1. Bus events
 * reach the fragment only between onResume and onPause.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.List;

import app.chart.AssignmentsChartFragment;
import app.event.RefreshChartEvent;
import app.presentation.duedate.DueDateFragment;
import app.presentation.duedate.NavigateEvent;
import app.presentation.duedate.ProgressHolder;
import app.presentation.duedate.RenameListEvent;
import app.presentation.duedate.SelfAssignmentRemovedEvent;
import app.ui.RefreshableFragment;
import app.ui.binding.FilterScreenBinding;
import contentevents.AssignmentsReceivedEvent;
import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.presentation.billing.BillingClickListener;
import de.selvivo.android.app.presentation.billing.BillingViewClickListener;
import de.selvivo.android.app.presentation.studyplanerfilter.StudyPlannerFilterActivity;
import de.selvivo.android.dao.model.assignments.Item;
import de.selvivo.android.module.authentication.LiveDataObserver;
import de.selvivo.android.module.authentication.MultiClickListener;
import de.selvivo.android.module.medicalcourse.coursetrinity.CourseTrinityViewModel;
import de.selvivo.android.module.home.ItemsContentResolver;
import de.selvivo.android.service.api.ApiService;

import events.RefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The user's assignments, page by page, filtered by status chips or the study planner filter (status and who
 * assigned them) and sorted from the menu button, under the workload chart. An entry's menu moves its due date
 * (DueDateFragment) or removes a self-assignment.
 */
public class AssignmentsFragment extends RefreshableFragment {

    /** Status values of the assignments API, in chip order; the first chip ("all") sends none. */
    private static final String[] STATUSES = {"not-attempted", "in-progress", "not-on-track", "overdue", "completed"};
    /**
     * Index-aligned with STATUSES: chip i takes title i and tag i, so both arrays must keep the
     * same length and order.
     */
    private static final int[] STATUS_TITLES = {R.string.assignment_filter_notAttempted, R.string.assignment_filter_inProgress,
            R.string.assignment_filter_onTrack, R.string.assignment_filter_overdue, R.string.assignment_filter_completed};
    /**
     * Indexed by the sort popup's item ids, where 0 gives "status" and 1 gives "due_date", so menu
     * ids must stay within this array.
     */
    private static final String[] SORTS = {"status", "due_date"};

    private FilterScreenBinding binding;
    private AssignmentAdapter adapter;
    /**
     * The page last requested. load resets it to 1 except when appending.
     */
    private int page = 1;
    /**
     * True from the moment a request is sent until a response or an error arrives, which stops the
     * scroll listener from sending the same page twice.
     */
    private boolean loading;
    /**
     * Set when a response holds fewer than 10 items, which ends scroll paging until the next load
     * starts over.
     */
    private boolean lastPage;
    private String sort = "status";
    /**
     * An empty status sends no status filter, which is what the "all" chip means.
     */
    private String status = "";
    /**
     * Stays empty until the study planner filter returns a type.
     */
    private String type = "";
    private CourseTrinityViewModel viewModel;
    private ActivityResultLauncher<Intent> filterLauncher;

    public AssignmentsFragment() {
    }

    /**
     * The filter's launcher is registered on each create: the home screen adds its one instance of this tab again
     * whenever the tab is reopened, and a registration ends when the fragment is destroyed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filterLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A cancelled result or one without data leaves the current filter untouched.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                applyStudyPlannerFilter(result.getData().getStringExtra("type"), result.getData().getStringExtra("status"));
            }
        });
    }

    public static void requestRefresh(AssignmentsFragment fragment) {
        fragment.load(ItemsContentResolver.REFRESH);
    }

    public static void showSortMenu(AssignmentsFragment fragment, View view) {
        PopupMenu popup = new PopupMenu(fragment.getContext(), view);
        popup.getMenu().add(0, 0, 0, R.string.assignments_sort_status);
        popup.getMenu().add(0, 1, 1, R.string.assignments_sort_due_date);
        popup.setOnMenuItemClickListener((MenuItem item) -> {
            // The item id indexes SORTS directly.
            fragment.sort = SORTS[item.getItemId()];
            // LOAD restarts at page 1 and shows the progress bar, so the new order replaces the
            // list rather than being appended to it.
            fragment.load(ItemsContentResolver.LOAD);
            return true;
        });
        popup.show();
    }

    /** A chip id that is not one of the status chips (View.NO_ID, the "all" chip) clears the filter. */
    public static void applyFilterOption(AssignmentsFragment fragment, int checkedChipId) {
        View chip = checkedChipId == View.NO_ID ? null : fragment.binding.chipGroup.findViewById(checkedChipId);
        // A chip without a String tag also falls back to "", which means no status filter.
        fragment.status = chip != null && chip.getTag() instanceof String ? (String) chip.getTag() : "";
        fragment.load(ItemsContentResolver.LOAD);
    }

    /** Opens the study planner filter with the filter in force; its answer comes back to applyStudyPlannerFilter. */
    private void openStudyPlannerFilter() {
        Intent intent = new Intent(requireContext(), StudyPlannerFilterActivity.class);
        intent.putExtra("assignments", true);
        intent.putExtra("type", type);
        intent.putExtra("status", status);
        filterLauncher.launch(intent);
    }

    /** The status chip that matches is checked without a second load; the chart follows the type. */
    private void applyStudyPlannerFilter(String type, String status) {
        // Missing extras become "" so the query and the chip lookup never see null.
        this.type = type == null ? "" : type;
        this.status = status == null ? "" : status;
        // Without this, setChecked would trigger ChipSelectionListener and then applyFilterOption,
        // giving a second load. The listener is restored two steps below.
        binding.chipGroup.setOnCheckedChangeListener(null);
        // A status that matches none of the chip tags, such as "", finds no Chip, and the check is
        // cleared.
        View chip = binding.chipGroup.findViewWithTag(this.status);
        if (chip instanceof Chip) {
            ((Chip) chip).setChecked(true);
        } else {
            binding.chipGroup.clearCheck();
        }
        binding.chipGroup.setOnCheckedChangeListener(new ChipSelectionListener(this));
        load(ItemsContentResolver.LOAD);
        // The chart is told to reload because the type filter also applies to it.
        EventBus.getDefault().post(new RefreshChartEvent());
    }

    /** LOAD and REFRESH start again at page 1; APPEND asks for the next page. */
    private void load(ItemsContentResolver resolver) {
        // A detached fragment sends no request.
        if (getContext() == null) {
            return;
        }
        // For example, APPEND after page 3 asks for page 4, while LOAD or REFRESH asks for page 1
        // whatever came before.
        page = resolver == ItemsContentResolver.APPEND ? page + 1 : 1;
        // Set before the request is sent, so scroll events during the call cannot page again.
        loading = true;
        // Only LOAD shows the bar. REFRESH relies on the swipe indicator, and APPEND shows none.
        if (resolver == ItemsContentResolver.LOAD) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
        binding.retryButton.setVisibility(View.GONE);
        ApiService.getAssignments(getContext(), page, sort, type, status, "", resolver);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((SelvivoApplication) requireActivity().getApplication()).getAppComponent().injectAssignmentsFragment(this);
        binding = FilterScreenBinding.inflate(inflater, container);
        binding.toolbar.setTitle(R.string.tab_assignments);
        binding.toolbar.getMenu().add(0, 0, 0, R.string.study_planner_filter_screen_title)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        binding.toolbar.setOnMenuItemClickListener(item -> {
            openStudyPlannerFilter();
            return true;
        });
        if (savedInstanceState == null) {
            // Added only on first creation, because after a restore the child fragment manager
            // recreates the chart itself.
            getChildFragmentManager().beginTransaction().replace(R.id.content_root, new AssignmentsChartFragment()).commit();
        }
        // Scoped to this fragment, so the same instance survives view recreation.
        viewModel = new ViewModelProvider(this).get(CourseTrinityViewModel.class);
        SelvivoApplication.getInstance().getAppComponent().inject(viewModel);
        for (int i = 0; i < STATUSES.length; i++) {
            Chip chip = new Chip(requireContext());
            // Generated ids let applyFilterOption find the checked chip by id.
            chip.setId(View.generateViewId());
            chip.setText(STATUS_TITLES[i]);
            chip.setTag(STATUSES[i]);
            chip.setCheckable(true);
            binding.chipGroup.addView(chip);
        }
        // With single selection, at most one status can be active at a time.
        binding.chipGroup.setSingleSelection(true);
        binding.chipGroup.setOnCheckedChangeListener(new ChipSelectionListener(this));
        binding.menuButton.setOnClickListener(new MultiClickListener(1, this));
        binding.retryButton.setOnClickListener(new BillingClickListener(this, 1));
        binding.emptyState.getRoot().setOnClickListener(new BillingViewClickListener(this, 3));
        // The adapter starts empty, and the first load fills it through onAssignmentsReceived.
        adapter = new AssignmentAdapter(requireContext(), new ArrayList<>(), null, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Fires only on a downward scroll (dy > 0) once the list cannot scroll further
                // down, for example when the last of 10 rows on page 1 comes into view, which asks
                // for page 2.
                if (dy > 0 && !loading && !lastPage && !recyclerView.canScrollVertically(1)) {
                    load(ItemsContentResolver.APPEND);
                }
            }
        });
        setupRefreshLayout(binding.getRootLayout());
        return binding.getRootLayout();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view's lifecycle owner ends the observation when the view is
        // destroyed, not the fragment.
        viewModel.getSelfAssignment().observe(getViewLifecycleOwner(), new LiveDataObserver(this, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events posted while the fragment is paused are not received, which is why the load below
        // fetches again on every resume.
        EventBus.getDefault().register(this);
        // Each resume reloads from page 1, so earlier appended pages are replaced.
        load(ItemsContentResolver.LOAD);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        load(ItemsContentResolver.REFRESH);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssignmentsReceived(AssignmentsReceivedEvent event) {
        // Paging state is cleared for every resolver, whichever kind of load this response
        // answers.
        loading = false;
        binding.progressBar.setVisibility(View.GONE);
        stopRefreshing(binding.getRootLayout());
        // A null response or item list counts as an empty page. That sets lastPage, and after LOAD
        // or REFRESH it empties the list and shows the empty state.
        List<Item> items = event.getResponse() != null && event.getResponse().getItems() != null
                ? event.getResponse().getItems() : new ArrayList<>();
        // A page shorter than the request limit (10) is the last one.
        lastPage = items.size() < 10;
        if (event.getResolver() == ItemsContentResolver.APPEND) {
            adapter.addItems(items);
        } else {
            // The adapter receives a copy, so it does not share the event's list.
            adapter.setItems(new ArrayList<>(items));
        }
        // Uses the adapter's total, so an empty appended page leaves a non-empty list visible.
        binding.emptyState.getRoot().setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelfAssignmentRemovedEvent(SelfAssignmentRemovedEvent event) {
        // REFRESH keeps the current sort and filters and starts again at page 1.
        load(ItemsContentResolver.REFRESH);
        EventBus.getDefault().post(new RefreshChartEvent());
    }

    /** A due date was set or moved, or a category activated. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // The handler above never reads its event, so passing null is harmless.
        onSelfAssignmentRemovedEvent(null);
    }

    /** An entry's "due date": the dialog for its content, as the course and lecture screens open it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenSelfAssignmentViewEvent(NavigateEvent event) {
        Bundle arguments = new Bundle();
        // The event's type is passed as the dialog's scope and its id as the course uid.
        arguments.putString("scope", event.getType());
        arguments.putInt("arg_course_uid", event.getId());
        arguments.putString("dueDate", event.getDueDate());
        arguments.putInt("assignmentId", event.getAssignmentId());
        DueDateFragment dueDate = new DueDateFragment();
        dueDate.setArguments(arguments);
        dueDate.show(getChildFragmentManager(), "dueDate");
    }

    /** An entry's "remove", confirmed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveSelfAssignmentViewEvent(ProgressHolder event) {
        viewModel.removeSelfAssignment(event.getValue());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDeliveredErrorEvent(RenameListEvent event) {
        // Clearing loading here also lets the scroll listener try again.
        loading = false;
        binding.progressBar.setVisibility(View.GONE);
        stopRefreshing(binding.getRootLayout());
        // The retry button is the only visible way to recover, because the progress bar and
        // refresh indicator are both hidden above.
        binding.retryButton.setVisibility(View.VISIBLE);
        messageHelper.showMessage(getActivity(), getString(R.string.action_assignment_update_error));
    }
}

package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.List;

import app.presentation.duedate.RenameListEvent;
import app.presentation.duedate.SelfAssignmentRemovedEvent;
import app.ui.RefreshableFragment;
import app.ui.binding.FilterScreenBinding;
import contentevents.AssignmentsReceivedEvent;
import de.selvivo.android.R;
import de.selvivo.android.app.presentation.billing.BillingClickListener;
import de.selvivo.android.app.presentation.billing.BillingViewClickListener;
import de.selvivo.android.dao.model.assignments.Item;
import de.selvivo.android.module.authentication.MultiClickListener;
import de.selvivo.android.module.home.ItemsContentResolver;
import de.selvivo.android.service.api.ApiService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The user's assignments, page by page, filtered by status chips and sorted from the menu button.
 */
public class AssignmentsFragment extends RefreshableFragment {

    /** Status values of the assignments API, in chip order; the first chip ("all") sends none. */
    private static final String[] STATUSES = {"not-attempted", "in-progress", "not-on-track", "overdue", "completed"};
    private static final int[] STATUS_TITLES = {R.string.assignment_filter_notAttempted, R.string.assignment_filter_inProgress,
            R.string.assignment_filter_onTrack, R.string.assignment_filter_overdue, R.string.assignment_filter_completed};
    private static final String[] SORTS = {"status", "due_date"};

    private FilterScreenBinding binding;
    private AssignmentAdapter adapter;
    private int page = 1;
    private boolean loading;
    private boolean lastPage;
    private String sort = "status";
    private String status = "";

    public AssignmentsFragment() {
    }

    public static void requestRefresh(AssignmentsFragment fragment) {
        fragment.load(ItemsContentResolver.REFRESH);
    }

    public static void showSortMenu(AssignmentsFragment fragment, View view) {
        PopupMenu popup = new PopupMenu(fragment.getContext(), view);
        popup.getMenu().add(0, 0, 0, R.string.assignments_sort_status);
        popup.getMenu().add(0, 1, 1, R.string.assignments_sort_due_date);
        popup.setOnMenuItemClickListener((MenuItem item) -> {
            fragment.sort = SORTS[item.getItemId()];
            fragment.load(ItemsContentResolver.LOAD);
            return true;
        });
        popup.show();
    }

    /** A chip id that is not one of the status chips (View.NO_ID, the "all" chip) clears the filter. */
    public static void applyFilterOption(AssignmentsFragment fragment, int checkedChipId) {
        View chip = checkedChipId == View.NO_ID ? null : fragment.binding.chipGroup.findViewById(checkedChipId);
        fragment.status = chip != null && chip.getTag() instanceof String ? (String) chip.getTag() : "";
        fragment.load(ItemsContentResolver.LOAD);
    }

    /** LOAD and REFRESH start again at page 1; APPEND asks for the next page. */
    private void load(ItemsContentResolver resolver) {
        if (getContext() == null) {
            return;
        }
        page = resolver == ItemsContentResolver.APPEND ? page + 1 : 1;
        loading = true;
        if (resolver == ItemsContentResolver.LOAD) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
        binding.retryButton.setVisibility(View.GONE);
        ApiService.getAssignments(getContext(), page, sort, "", status, "", resolver);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FilterScreenBinding.inflate(inflater, container);
        for (int i = 0; i < STATUSES.length; i++) {
            Chip chip = new Chip(requireContext());
            chip.setId(View.generateViewId());
            chip.setText(STATUS_TITLES[i]);
            chip.setTag(STATUSES[i]);
            chip.setCheckable(true);
            binding.chipGroup.addView(chip);
        }
        binding.chipGroup.setSingleSelection(true);
        binding.chipGroup.setOnCheckedChangeListener(new ChipSelectionListener(this));
        binding.menuButton.setOnClickListener(new MultiClickListener(1, this));
        binding.retryButton.setOnClickListener(new BillingClickListener(this, 1));
        binding.emptyState.getRoot().setOnClickListener(new BillingViewClickListener(this, 3));
        adapter = new AssignmentAdapter(requireContext(), new ArrayList<>(), null, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !loading && !lastPage && !recyclerView.canScrollVertically(1)) {
                    load(ItemsContentResolver.APPEND);
                }
            }
        });
        setupRefreshLayout(binding.getRootLayout());
        return binding.getRootLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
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
        loading = false;
        binding.progressBar.setVisibility(View.GONE);
        stopRefreshing(binding.getRootLayout());
        List<Item> items = event.getResponse() != null && event.getResponse().getItems() != null
                ? event.getResponse().getItems() : new ArrayList<>();
        // A page shorter than the request limit (10) is the last one.
        lastPage = items.size() < 10;
        if (event.getResolver() == ItemsContentResolver.APPEND) {
            adapter.addItems(items);
        } else {
            adapter.setItems(new ArrayList<>(items));
        }
        binding.emptyState.getRoot().setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelfAssignmentRemovedEvent(SelfAssignmentRemovedEvent event) {
        load(ItemsContentResolver.REFRESH);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDeliveredErrorEvent(RenameListEvent event) {
        loading = false;
        binding.progressBar.setVisibility(View.GONE);
        stopRefreshing(binding.getRootLayout());
        binding.retryButton.setVisibility(View.VISIBLE);
        messageHelper.showMessage(getActivity(), getString(R.string.action_assignment_update_error));
    }
}

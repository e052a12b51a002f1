/*
 * Lists the items of one exam category, opened by CatalogFragment with the catalog, category and
 * parent category ids in its arguments. On resume it subscribes to the default EventBus and
 * requests the items by category id. The ExamItemsByCategoryIdEvent reply fills a
 * LearningPathAdapter, which also receives all three ids. A RefreshEvent requests an assignment of
 * the parent category unless the arguments said the category already has assignments. The loading
 * and offline panels, the retry tap and up navigation work as in CatalogFragment.
 */
package app.privovan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LinearRootBinding;
import app.ui.binding.LoadingBinding;
import app.ui.binding.PanelListBinding;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.service.api.ApiService;

import app.adapter.LearningPathAdapter;
import examevents.ExamItemsByCategoryIdEvent;
import events.RefreshEvent;
import model.CategoryItem;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.prefs.AppSharedPreferences;

import app.ui.RefreshableFragment;

public class CategoryItemsFragment extends RefreshableFragment {

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences session;

    private PanelListBinding binding;
    private int catalogId;
    private int categoryId;
    private int parentCategoryId;
    private boolean overrideBackNavigation;
    /**
     * From the assignments argument; when true, RefreshEvent sends no parent assignment.
     */
    private boolean hasAssignments;

    /**
     * With a network, shows the loading footer, hides the offline panel and requests the items,
     * which arrive later as an event. Without a network it only shows the offline panel.
     */
    public void loadItems() {
        if (application.isNetworkAvailable()) {
            ((RelativeLayout) ((LoadingBinding) binding.footerPanel).container).setVisibility(View.VISIBLE);
            ((LinearRootBinding) binding.headerPanel).getRootLayout().setVisibility(View.GONE);

            FragmentActivity activity = getActivity();
            ApiService.requestExamItemsByCategory(categoryId, activity);
        } else {
            ((LinearRootBinding) binding.headerPanel).getRootLayout().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reacts to every RefreshEvent while registered; parentCategoryId is 0 when its argument was
     * missing.
     */
    @Subscribe
    public void onAssignTheParentCategoryEvent(RefreshEvent event) {
        if (!hasAssignments) {
            FragmentActivity activity = getActivity();

            ApiService.requestAssignCategory(parentCategoryId, activity, session.getUserUidAsInt());
        }
    }

    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionEvent connectionEvent) {
        loadItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PanelListBinding.inflate(inflater, container);

        //register injection
        ((SelvivoApplication) getActivity().getApplication()).getAppComponent().injectCategoryItemsFragment(this);

        catalogId = getArguments().getInt("catalog_id", 0);
        categoryId = getArguments().getInt("category_id", 0);
        parentCategoryId = getArguments().getInt("parent_category_id", 0);
        // The default of false means that missing arguments lead to the parent assignment being
        // requested on refresh.
        hasAssignments = getArguments().getBoolean("assignments", false);

        String title = getArguments().getString("title");

        overrideBackNavigation = getArguments().getBoolean("OVERRIDE_BACK_NAVIGATION", false);

        // The action bar may be absent, so the title and up button are set only when one exists.
        // In that case setHasOptionsMenu is also skipped.
        if (null != getActionBarCompat()) {
            getActionBarCompat().setTitle(title);

            if (overrideBackNavigation) {
                getActionBarCompat().setDisplayHomeAsUpEnabled(true);
                setHasOptionsMenu(true);
            }
        }

        // retry loading when the error panel is tapped
        ((LinearRootBinding) binding.headerPanel).getRootLayout().setOnClickListener(v -> loadItems());

        return binding.getRoot();
    }

    /**
     * Handles the reply to requestExamItemsByCategory: hides the loading footer and sets a new
     * adapter built from the items and this fragment's three ids.
     */
    @Subscribe
    public void onExamItemsByCategoryIdEvent(ExamItemsByCategoryIdEvent event) {
        ((RelativeLayout) ((LoadingBinding) binding.footerPanel).container).setVisibility(View.GONE);

        FragmentActivity activity = getActivity();
        List<CategoryItem> items = event.getItems();
        LearningPathAdapter adapter
                = new LearningPathAdapter(activity, items, parentCategoryId, categoryId, catalogId);

        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == android.R.id.home && overrideBackNavigation) {
            getParentFragmentManager().popBackStack();

            return false;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration comes before the request so that the reply event finds this fragment
        // subscribed.
        EventBus.getDefault().register(this);
        loadItems();
    }
}

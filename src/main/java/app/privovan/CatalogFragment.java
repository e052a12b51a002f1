/*
 * Shows the categories of an exam preparation catalog as a list. On resume it registers on the
 * default EventBus and asks ApiService for the catalogs matching the catalog and category ids
 * taken from its arguments. The reply arrives as an ExamPreparationCatalogsEvent, which fills a
 * CatalogAdapter. A tapped category arrives as a ShowItemsOfCategoryEvent; it may first request a
 * category assignment, then replaces the exam preparation frame with a CategoryItemsFragment that
 * carries this fragment's ids. The header panel serves as the offline and retry panel and the
 * footer panel as the loading indicator; events are received only between onResume and onPause.
 */
package app.privovan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LinearRootBinding;
import app.ui.binding.LoadingBinding;
import app.ui.binding.PanelListBinding;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.model.Category;
import de.selvivo.android.service.api.ApiService;

import examadapters.CatalogAdapter;
import examevents.ExamPreparationCatalogsEvent;
import examevents.ShowItemsOfCategoryEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.prefs.AppSharedPreferences;

import app.ui.RefreshableFragment;

public class CatalogFragment extends RefreshableFragment {

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences session;

    /**
     * Read from the arguments in onCreateView, defaulting to 0, and forwarded to the child
     * fragment.
     */
    private int catalogId;
    private int categoryId;
    /**
     * When true, the up arrow is shown and home pops the parent back stack; the value is passed
     * unchanged to CategoryItemsFragment.
     */
    private boolean overrideBackNavigation;
    /**
     * Category from the last ExamPreparationCatalogsEvent; it stays null until a reply arrives,
     * and onShowItemsOfCategoryEvent reads hasAssignments from it.
     */
    private Category category;
    private PanelListBinding binding;

    /**
     * With a network, shows the loading footer, hides the offline panel and sends the request,
     * whose result comes back later as an event rather than a return value. Without a network it
     * only shows the offline panel, whose tap listener calls this method again.
     */
    private void loadCategories() {
        if (application.isNetworkAvailable()) {
            ((RelativeLayout) ((LoadingBinding) binding.footerPanel).container).setVisibility(View.VISIBLE);
            ((LinearRootBinding) binding.headerPanel).getRootLayout().setVisibility(View.GONE);

            FragmentActivity activity = getActivity();
            ApiService.requestExamPreparationCatalogs(catalogId, activity, categoryId);
        } else {
            ((LinearRootBinding) binding.headerPanel).getRootLayout().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any connectivity change triggers a reload; loadCategories decides whether to request or to
     * show the offline panel.
     */
    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionEvent connectionEvent) {
        loadCategories();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        binding = PanelListBinding.inflate(inflater, container);

        //register injection
        ((SelvivoApplication) getActivity().getApplication()).getAppComponent().injectCatalogFragment(this);

        // Arguments must be set by the caller; missing ids fall back to 0.
        catalogId = getArguments().getInt("catalog_id", 0);
        categoryId = getArguments().getInt("category_id", 0);

        overrideBackNavigation = getArguments().getBoolean("OVERRIDE_BACK_NAVIGATION", false);

        // Up navigation and menu callbacks are enabled only when the caller asked for it, so home
        // reaches onOptionsItemSelected with the flag set only in that case.
        if (overrideBackNavigation) {
            getActionBarCompat().setDisplayHomeAsUpEnabled(true);
            setHasOptionsMenu(true);
        }

        // retry loading when the error panel is tapped
        ((LinearRootBinding) binding.headerPanel).getRootLayout().setOnClickListener(v -> loadCategories());

        return binding.getRoot();
    }

    /**
     * Handles the reply to requestExamPreparationCatalogs. It hides the loading footer, builds a
     * fresh adapter and layout manager each time, keeps the category for later navigation and puts
     * its title in the action bar.
     */
    @Subscribe
    public void onExamPreparationCatalogsEvent(ExamPreparationCatalogsEvent event) {
        ((RelativeLayout) ((LoadingBinding) binding.footerPanel).container).setVisibility(View.GONE);

        FragmentActivity activity = getActivity();
        CatalogAdapter adapter = new CatalogAdapter(activity);
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(getActivity()));

        category = event.getCategory();

        adapter.setCategory(event.getCategory());

        getActionBarCompat().setTitle(event.getCategory().getTitle());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();

        // Home pops the back stack only when this fragment enabled up navigation; any other item,
        // or home without the flag, goes to the superclass.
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
        loadCategories();
    }

    @Subscribe
    public void onShowItemsOfCategoryEvent(ShowItemsOfCategoryEvent event) {
        // An assignment id of 0 sends no assignment request; any other id is assigned for the
        // current user before navigating.
        if (event.getAssignmentCategoryId() != 0) {
            FragmentActivity activity = getActivity();

            ApiService.requestAssignCategory(event.getAssignmentCategoryId(), activity, session.getUserUidAsInt());
        }

        Bundle arguments = new Bundle();
        arguments.putString("title", event.getCategory().getTitle());
        arguments.putInt("category_id", event.getCategory().getUid());
        // The current category becomes the child's parent category, which CategoryItemsFragment
        // assigns on a RefreshEvent when the category has no assignments.
        arguments.putInt("parent_category_id", categoryId);
        arguments.putBoolean("assignments", category.hasAssignments());
        arguments.putInt("catalog_id", catalogId);
        arguments.putBoolean("OVERRIDE_BACK_NAVIGATION", overrideBackNavigation);

        // create the target fragment
        final Fragment fragment = new CategoryItemsFragment();
        fragment.setArguments(arguments);

        // place it in the exam preparation frame
        final FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.exam_preparation_frame_placeholder, fragment, null);
        // The back stack entry lets the up button's popBackStack or system back return to this
        // list.
        transaction.addToBackStack(null);
        transaction.commit();
    }
}

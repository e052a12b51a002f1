/*
 * Lists the categories of one catalog, drills into nested categories and stores the final choice.
 * onCreateView reads the catalog and category ids, opens Realm and calls onRefresh, which asks the
 * server for categories when the network is available. The answer arrives as a RenameListEvent.
 * The fragment then builds its rows from the Realm copies of that catalog and category, or falls
 * back to the catalog list when the event carries no name. Choosing a final category stores the
 * catalog and category in preferences and finishes the activity. Events are received only between
 * onResume and onPause.
 */
package de.selvivo.android.module.structure;

import de.selvivo.android.R;
import app.prefs.AppSharedPreferences;
import app.ui.RefreshableFragment;
import app.ui.binding.RecyclerProgressBinding;
import app.ui.catalog.CourseNavigationAdapter;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.Catalog;
import de.selvivo.android.model.Category;
import de.selvivo.android.service.api.ApiService;

import io.realm.Realm;

import events.AllCatalogsPressedEvent;
import app.presentation.duedate.RenameListEvent;
import app.categories.CategorySelectedEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CategoryListFragment extends RefreshableFragment
{
    AppSharedPreferences preferences;
    SelvivoApplication app;
    private CourseNavigationAdapter mAdapter;
    private int catalogId;
    private int categoryId;
    private RecyclerProgressBinding viewBinding;
    /**
     * Closed only in onDestroy, not together with the view.
     */
    private Realm realm;

    @Subscribe
    public void onAllCatalogsPressedEvent(AllCatalogsPressedEvent allCatalogsPressedEvent) {
        openCatalogFragment();
    }

    @Subscribe
    public void onCategoriesRetrievedEvent(RenameListEvent renameListEvent) {
        this.viewBinding.progress.setVisibility(View.GONE);
        // A null name sends the user back to the catalog list instead of building rows.
        if (renameListEvent.getName() == null) {
            openCatalogFragment();
            return;
        }
        // findFirst yields null when no row has the uid, so buildRows may receive null for either
        // argument.
        Catalog selectedCatalog = this.realm.where(Catalog.class).equalTo("uid", Integer.valueOf(this.catalogId)).findFirst();
        Category selectedCategory = this.realm.where(Category.class).equalTo("uid", Integer.valueOf(this.categoryId)).findFirst();
        CourseNavigationAdapter courseNavigationAdapter = this.mAdapter;
        courseNavigationAdapter.buildRows(selectedCatalog, selectedCategory);
    }

    @Subscribe
    public void onSelectedCategoryEvent(CategorySelectedEvent selectedCategoryEvent) {
        Log.d("http", "Select :" + this.catalogId + "-" + selectedCategoryEvent.getCategory().getUid());
        // Type 1 stores the choice and finishes only when the category has no children. Type 2
        // always stores and finishes. Any other type stores nothing.
        int itemType = selectedCategoryEvent.getCategory().getItemType();
        if (itemType == 1) {
            if (!selectedCategoryEvent.getCategory().isHasChildren()) {
                this.preferences.setSelectedCatalog(this.catalogId);
                this.preferences.setSelectedCategory(selectedCategoryEvent.getCategory().getUid());
                getActivity().finish();
            }
        } else if (itemType == 2) {
            this.preferences.setSelectedCatalog(this.catalogId);
            this.preferences.setSelectedCategory(selectedCategoryEvent.getCategory().getUid());
            getActivity().finish();
        }
        // This runs independently of the branch above. A type 1 category with children only drills
        // deeper; for example, uid 9 opens the same catalog at category 9.
        if (selectedCategoryEvent.getCategory().isHasChildren()) {
            openCategory(this.catalogId, selectedCategoryEvent.getCategory().getUid());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.viewBinding = RecyclerProgressBinding.inflate(layoutInflater, viewGroup);
        ((SelvivoApplication) getActivity().getApplication()).getAppComponent().inject(this);
        // The view can be recreated while the fragment lives on, so an open instance is reused
        // rather than replaced.
        if (this.realm == null || this.realm.isClosed()) {
            this.realm = Realm.getDefaultInstance();
        }
        if (getArguments() != null) {
            this.catalogId = getArguments().getInt("param_selected_catalog_id", 0);
            this.categoryId = getArguments().getInt("param_selected_category_id", 0);
        }
        this.mAdapter = new CourseNavigationAdapter(getActivity());
        this.viewBinding.recyclerView.setAdapter(this.mAdapter);
        getContext();
        this.viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        onRefresh();
        return this.viewBinding.getRootLayout();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Realm realm = this.realm;
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onRefresh() {
        // Offline, nothing is requested, so the list stays as it was until a refresh happens with
        // network.
        if (this.app.isNetworkAvailable()) {
            ApiService.getCategories(this.catalogId, getContext(), this.categoryId);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    private void openCatalogFragment() {
        // Unregistering first stops this fragment from handling further events while the
        // transaction replaces it. The check avoids unregistering a fragment that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        CatalogListFragment catalogListFragment = new CatalogListFragment();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // The zeros mean no animations when popping back.
        transaction.setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit, 0, 0);
        // Replaces whatever fills container linear1 with a fresh catalog list, using the same tag
        // the picker activity uses.
        transaction.replace(R.id.linear1, catalogListFragment, "fragment_course");
        transaction.commit();
    }
}

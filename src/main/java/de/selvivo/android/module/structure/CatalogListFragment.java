/*
 * Shows the active catalogs from the local Realm database in a selectable list and hands off to a
 * catalog's categories. onCreateView binds a live Realm query to the adapter and starts onRefresh.
 * With network, onRefresh requests catalogs from the server; offline, it jumps straight to a
 * preselected category. The server response arrives as a CatalogsLoadedEvent, which is handled
 * only while the fragment is resumed, because EventBus registration follows onResume and onPause.
 * The Realm instance opened for the adapter stays open until onDestroyView closes it.
 */
package de.selvivo.android.module.structure;

import app.prefs.AppSharedPreferences;
import app.ui.RefreshableFragment;
import app.ui.binding.RecyclerProgressBinding;
import app.ui.catalog.SelectableCatalogAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.Catalog;
import de.selvivo.android.service.api.ApiService;

import io.realm.Realm;

import org.greenrobot.eventbus.ThreadMode;

import events.CatalogsLoadedEvent;
import events.SelectedCatalogEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CatalogListFragment extends RefreshableFragment
{
    AppSharedPreferences preferences;
    SelvivoApplication app;
    private SelectableCatalogAdapter mAdapter;
    /**
     * Preselected ids come from the arguments. A value of 0 means none was given, so no automatic
     * navigation happens.
     */
    private int catalogId;
    private int categoryId;
    private RecyclerProgressBinding viewBinding;
    /**
     * Kept open for as long as the adapter shows its query results.
     */
    private Realm realm;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.viewBinding = RecyclerProgressBinding.inflate(layoutInflater, viewGroup);
        ((SelvivoApplication) getActivity().getApplication()).getAppComponent().inject(this);
        if (getArguments() != null) {
            this.catalogId = getArguments().getInt("param_selected_catalog_id", 0);
            this.categoryId = getArguments().getInt("param_selected_category_id", 0);
        }
        Realm defaultInstance = Realm.getDefaultInstance();
        try {
            // Only catalogs with active set to true, in ascending order. The result comes from the
            // Realm instance held open below, and the saved catalog from preferences marks the
            // current selection.
            this.mAdapter = new SelectableCatalogAdapter(getActivity(), defaultInstance.where(Catalog.class).equalTo("active", (Boolean) true).sort("order").findAll(), this.preferences.getSelectedCatalog());
            this.viewBinding.recyclerView.setAdapter(this.mAdapter);
            this.viewBinding.recyclerView.setItemAnimator(null);
            getContext();
            // Orientation 1 is vertical, and the list is not reversed.
            this.viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
            onRefresh();
            // The instance is stored only after setup succeeds. On any failure the catch block
            // closes it and rethrows.
            this.realm = defaultInstance;
            return this.viewBinding.getRootLayout();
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.realm != null) {
            this.realm.close();
            this.realm = null;
        }
    }

    /**
     * Runs on the main thread because it touches views. It hides the spinner and, when a catalog
     * was preselected, opens that catalog and category.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnlineCatalogsEvent(CatalogsLoadedEvent onlineCatalogsEvent) {
        this.viewBinding.progress.setVisibility(View.GONE);
        if (this.catalogId != 0) {
            openCategory(this.catalogId, this.categoryId);
        }
    }

    @Override
    public final void onRefresh() {
        // Example: with network and catalogId 4, a request goes out and navigation waits for
        // CatalogsLoadedEvent. Offline with catalogId 4, the fragment navigates at once. Offline
        // with 0, nothing happens.
        if (this.app.isNetworkAvailable()) {
            this.viewBinding.progress.setVisibility(View.VISIBLE);
            ApiService.getCatalogs(this.catalogId, getContext(), this.categoryId);
        } else if (this.catalogId != 0) {
            openCategory(this.catalogId, this.categoryId);
        }
    }

    @Subscribe
    public void onSelectedCatalogEvent(SelectedCatalogEvent selectedCatalogEvent) {
        // Opens the chosen catalog at its top level, category 0.
        openCategory(selectedCatalogEvent.getCatalog().getUid(), 0);
    }

    @Override
    public final void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }
}

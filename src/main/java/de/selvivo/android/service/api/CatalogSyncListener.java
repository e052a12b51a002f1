/*
 * Volley listener whose mode picks one of two handlers. Mode 0 parses a catalog-items reply with
 * Gson and writes the items into Realm through CreateCatalogTransaction. It then saves the
 * selected catalog and category in userPrefs and posts a CatalogItemsEvent carrying the items and
 * metadata. Any other mode ignores the reply body and starts the bookmark list fetch through
 * ApiService.runBookmarkListFetch.
 */
package de.selvivo.android.service.api;

import apiresponses.CreateCatalogTransaction;

import com.android.volley.Response;
import com.google.gson.Gson;

import courseevents.CatalogItemsEvent;

import de.selvivo.android.dao.model.assignments.MetaDatas;
import de.selvivo.android.dao.model.courses.Item;

import io.realm.Realm;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

import responses.CatalogItemsResponse;

public final class CatalogSyncListener implements Response.Listener {
    /**
     * 0 selects catalog-item syncing; every other value selects the bookmark fetch.
     */
    public final int mode;
    public final ApiService service;

    public CatalogSyncListener(ApiService apiService, int mode) {
        this.mode = mode;
        this.service = apiService;
    }

    @Override
    public final void onResponse(Object response) {
        int mode = this.mode;
        ApiService selvivoApiResponseLogTag = this.service;
        switch (mode) {
            case 0:
                JSONObject json = (JSONObject) response;

                CatalogItemsResponse appJsonResponse = (CatalogItemsResponse) new Gson().fromJson(json.toString(), CatalogItemsResponse.class);
                CatalogItemsEvent itemsEvent = new CatalogItemsEvent();
                List<Item> items = appJsonResponse.getItems();
                itemsEvent.setItems(items);
                MetaDatas metaDatas = appJsonResponse.getMetaDatas();
                itemsEvent.setMetaDatas(metaDatas);
                // One-element array so the title can be handed to the transaction object; it stays
                // "" when there is no catalog metadata.
                final String[] catalogTitle = {""};
                int catalogId = 0;
                int categoryId = 0;
                // Missing metadata, or a missing catalog or category inside it, leaves that id at
                // 0 and the title empty.
                if (metaDatas != null) {
                    catalogId = metaDatas.getCatalog() != null ? metaDatas.getCatalog().getId() : 0;
                    categoryId = metaDatas.getCategory() != null ? metaDatas.getCategory().getId() : 0;
                    catalogTitle[0] = metaDatas.getCatalog() != null ? metaDatas.getCatalog().getTitle() : "";
                }
                // Read back after the transaction, which receives the array
                final int[] selectedCatalogId = {catalogId};
                Realm defaultInstance = Realm.getDefaultInstance();
                try {
                    defaultInstance.executeTransaction(new CreateCatalogTransaction(selectedCatalogId, items, catalogTitle, defaultInstance, metaDatas));
                    // Runs only after the transaction commits and stores whatever the transaction
                    // left in the array, which starts as the metadata catalog id or 0.
                    selvivoApiResponseLogTag.userPrefs.setSelectedCatalog(selectedCatalogId[0]);
                    selvivoApiResponseLogTag.userPrefs.setSelectedCategory(categoryId);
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
                // Closed on the success path before the event is posted, so every
                // getDefaultInstance here has a matching close.
                defaultInstance.close();
                EventBus.getDefault().post(itemsEvent);
                return;
            default:
                // The reply is cast but never read; its arrival alone triggers the fetch.
                JSONObject ignoredJson = (JSONObject) response;
                ApiService.runBookmarkListFetch(selvivoApiResponseLogTag);
                return;
        }
    }
}

/*
 * Handles the catalogs reply. Gson, limited to @Expose fields, turns the "catalogs" string into
 * Catalog objects. ApiService.syncCategories then writes them into Realm inside one transaction,
 * receiving the outer instance, an empty RealmList and the transaction's realm. The Realm instance
 * is closed on both paths, and CatalogsLoadedEvent follows only a sync that did not throw.
 */
package de.selvivo.android.service.api;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.GsonBuilder;

import de.selvivo.android.model.Catalog;

import events.CatalogsLoadedEvent;

import io.realm.Realm;
import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public final class CatalogsListener implements Response.Listener {
    public final ApiService service;

    public CatalogsListener(ApiService apiService) {
        this.service = apiService;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        ApiService selvivoApiResponseLogTag = this.service;

        Type type = new CatalogListTypeToken().getType();
        // Stays an empty list when "catalogs" is missing, so the sync still runs with zero
        // catalogs.
        List parsedList = new ArrayList();
        try {
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Fields without @Expose are skipped during parsing.
            gsonBuilder.excludeFieldsWithoutExposeAnnotation();
            parsedList = (List) gsonBuilder.create().fromJson(json.getString("catalogs"), type);
        } catch (JSONException e) {
            Log.e("ApiService", e.getLocalizedMessage());
        }
        Realm defaultInstance = Realm.getDefaultInstance();
        try {
            final RealmList realmList = new RealmList();
            final List<Catalog> categories = parsedList;
            defaultInstance.executeTransaction(
                    realm -> ApiService.syncCategories(selvivoApiResponseLogTag, defaultInstance, categories, realmList, realm)
            );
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
        defaultInstance.close();
        EventBus.getDefault().post(new CatalogsLoadedEvent());
    }
}

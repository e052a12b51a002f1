/*
 * Phase objects are parsed with @Expose-only Gson and handed to ApiService.syncPhases. That call
 * receives both the outer Realm instance and the transaction's realm. Replies without "phases" are
 * ignored entirely, so no event is posted for them.
 */
package de.selvivo.android.service.api;

import com.android.volley.Response;
import com.google.gson.GsonBuilder;

import de.selvivo.android.model.Phase;

import events.PhasesEvent;

import io.realm.Realm;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the "phases" array and syncs it into Realm in a single transaction, then posts
 * PhasesEvent.
 */
public final class PhaseResponseListener implements Response.Listener {
    public final ApiService service;

    public PhaseResponseListener(ApiService apiService) {
        this.service = apiService;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        ApiService selvivoApiResponseLogTag = this.service;

        if (json.has("phases")) {
            try {
                Type type = new PhaseListTypeToken().getType();
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.excludeFieldsWithoutExposeAnnotation();
                final List<Phase> categories = (List) gsonBuilder.create().fromJson(json.getString("phases"), type);
                // Declared final so the anonymous transaction below can reference it.
                final Realm defaultInstance = Realm.getDefaultInstance();
                try {
                    Realm.Transaction transaction = new Realm.Transaction() {
                        @Override
                        public final void execute(Realm realm) {
                            ApiService.syncPhases(selvivoApiResponseLogTag, defaultInstance, categories, realm);
                        }
                    };
                    defaultInstance.executeTransaction(transaction);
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
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Posted after a successful sync or a JSONException, never when "phases" is absent.
            EventBus.getDefault().post(new PhasesEvent());
        }
    }
}

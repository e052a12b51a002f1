/*
 * Parses a phrases response with Gson and announces it on the EventBus. When the response has
 * entities, it also calls ApiService.fetchPhrases with it, passing 0.
 */
package apiresponses;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import de.selvivo.android.dao.model.bookmatcher.PhrasesResponse;
import de.selvivo.android.service.api.ApiService;

import events.PhrasesReceivedEvent;

import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

public final class PhrasesResponseListener implements Response.Listener {
    public final ApiService apiService;

    public PhrasesResponseListener(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        ApiService apiService = this.apiService;
        // getClass() throws NullPointerException here if apiService is null, before any parsing or
        // posting happens.
        apiService.getClass();
        PhrasesResponse phrasesResponse = (PhrasesResponse) new Gson().fromJson(json.toString(), PhrasesResponse.class);
        // The event is posted before the follow-up fetch, and it is posted even when the response
        // has no entities.
        EventBus.getDefault().post(new PhrasesReceivedEvent(phrasesResponse));
        if (phrasesResponse != null && phrasesResponse.getEntities() != null && phrasesResponse.getEntities().size() > 0) {
            apiService.fetchPhrases(phrasesResponse, 0);
        }
        Log.d("ApiService", "Successfully got phrases : " + json);
    }
}

/*
 * Volley listener for search responses. It extracts the hits object, maps it to a SearchResult
 * with Gson, posts a SearchResultsEvent on the default EventBus and logs the raw JSON. It also
 * acts as an ExoPlayer event that only type-checks its listener.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.service.api.ApiService;

import org.greenrobot.eventbus.EventBus;

import events.SearchResultsEvent;

import com.google.android.exoplayer2.util.ListenerSet;

import org.json.JSONException;
import org.json.JSONObject;

public final class SearchResponseListener implements ListenerSet.Event, Response.Listener {
    public SearchResponseListener(AnalyticsListener.EventTime eventDetails, LoadEventInfo loadInfo, MediaLoadData mediaData) {
    }

    public SearchResponseListener() {
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        SearchResult searchResult = null;
        // A null response, a missing hits key, or a hits value that is not an object each leave
        // the result null. The event is still posted, carrying null.
        if (json != null && json.has("hits")) {
            try {
                searchResult = (SearchResult) new Gson().fromJson(json.getJSONObject("hits").toString(), SearchResult.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        EventBus.getDefault().post(new SearchResultsEvent(searchResult));
        Log.d("ApiService", "Successfully got search results : " + json);
    }
}

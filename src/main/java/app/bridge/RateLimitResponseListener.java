/*
 * Three callbacks in one class. A Volley listener maps the JSON response to a StatusResponse with
 * Gson and posts it in a StatusLoadedEvent on the default EventBus. An RxJava consumer logs a
 * rate-limiter write failure. An ExoPlayer event only type-checks its listener.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import responses.StatusResponse;

import android.util.Log;

import io.reactivex.functions.Consumer;

import com.android.volley.Response;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import com.google.android.exoplayer2.util.ListenerSet;

import org.json.JSONObject;

import status.StatusLoadedEvent;

public final class RateLimitResponseListener implements ListenerSet.Event, Consumer, Response.Listener {
    public RateLimitResponseListener(AnalyticsListener.EventTime eventDetails) {
    }

    public RateLimitResponseListener() {
    }

    @Override
    public final void accept(Object error) {
        Throwable th = (Throwable) error;
        Log.e("FIAM.Headless", "Rate limiter client write failure");
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        // A response Gson cannot map throws here, so no event is posted.
        StatusResponse statusResponse = (StatusResponse) new Gson().fromJson(json.toString(), StatusResponse.class);
        EventBus.getDefault().post(new StatusLoadedEvent(statusResponse));
    }
}

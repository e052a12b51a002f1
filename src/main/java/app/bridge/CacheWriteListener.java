/*
 * Bundles three small callbacks. A Volley response listener posts the JSON id field as an
 * IdReceivedEvent on the default EventBus. A Play services failure listener forwards to
 * InAppMessagingFailureLog. An RxJava action logs a cache-write message.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import android.util.Log;


import io.reactivex.functions.Action;

import com.android.volley.Response;

import de.selvivo.android.service.api.ApiService;

import org.greenrobot.eventbus.EventBus;

import com.google.android.exoplayer2.util.ListenerSet;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.tasks.OnFailureListener;

import updates.IdReceivedEvent;

public final class CacheWriteListener implements ListenerSet.Event, OnFailureListener, Action, Response.Listener {
    public CacheWriteListener(int value, long time, AnalyticsListener.EventTime eventDetails) {
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        // A response without an id key posts nothing, while {"id": 42} posts IdReceivedEvent(42).
        // A value getInt cannot read as an int throws JSONException, which is logged under the
        // ApiService tag instead of posting.
        if (json.has("id")) {
            try {
                EventBus.getDefault().post(new IdReceivedEvent(json.getInt("id")));
            } catch (JSONException e) {
                Log.e("ApiService", e.getLocalizedMessage());
            }
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        InAppMessagingFailureLog.logCacheWriteFailure(exc);
    }

    @Override
    public final void run() {
        com.google.firebase.inappmessaging.internal.Logging.logd("Wrote to cache");
    }
}

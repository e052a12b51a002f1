package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import apievents.RequestCompletedEvent;

import org.greenrobot.eventbus.EventBus;

import com.android.volley.Response;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.realm.ProxyState;

import com.google.android.exoplayer2.util.ListenerSet;

import org.json.JSONObject;

import io.reactivex.functions.Consumer;

/**
 * @brief Logs values fetched from cache and posts a {@link RequestCompletedEvent} on a successful response.
 */
public final class FetchedCacheListener implements ListenerSet.Event, Consumer, Response.Listener {
    public FetchedCacheListener(AnalyticsListener.EventTime context, boolean flag) {
    }

    /**
     * Name of the Realm table that holds the proxy's current row.
     */
    public static String getTableName(ProxyState state) {
        return state.getRow$realm().getTable().getName();
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object cachedResponse) {
        // The cast throws ClassCastException for anything but a cached response, before anything is
        // logged.
        FetchEligibleCampaignsResponse response = (FetchEligibleCampaignsResponse) cachedResponse;
        com.google.firebase.inappmessaging.internal.Logging.logd("Fetched from cache");
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        // A new event is posted on the default bus for every response; the JSON body is not passed
        // along with it.
        EventBus.getDefault().post(new RequestCompletedEvent());
    }
}

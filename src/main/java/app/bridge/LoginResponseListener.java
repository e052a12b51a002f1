/*
 * Volley listener for a login response. It maps the JSON to a User with Gson, posts a LoginEvent
 * carrying it on the default EventBus, then logs the raw JSON. It is also an ExoPlayer event that
 * only type-checks its listener.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import de.selvivo.android.model.User;
import de.selvivo.android.service.api.ApiService;

import org.greenrobot.eventbus.EventBus;

import events.LoginEvent;

import com.google.android.exoplayer2.util.ListenerSet;

import org.json.JSONObject;
import com.google.android.exoplayer2.audio.AudioAttributes;

public final class LoginResponseListener implements ListenerSet.Event, Response.Listener {
    public LoginResponseListener(AnalyticsListener.EventTime eventDetails, AudioAttributes audioAttributes) {
    }

    public LoginResponseListener() {
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        // Gson converts through the JSON text; a shape that does not fit User throws before any
        // event is posted.
        User user = (User) new Gson().fromJson(json.toString(), User.class);
        EventBus.getDefault().post(new LoginEvent(user));
        Log.d("ApiService", "Successfully logged in : " + json);
    }
}

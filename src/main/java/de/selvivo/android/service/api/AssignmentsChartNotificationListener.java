package de.selvivo.android.service.api;

import android.util.Log;

import app.event.AssignmentsChartNotificationEvent;

import com.android.volley.Response;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

/**
 * ApiService's listener of the overdue assignments summary: the body is parsed into the
 * notification that the assignments chart shows.
 */
public final class AssignmentsChartNotificationListener implements Response.Listener<JSONObject> {

    @Override // com.android.volley.Response.Listener
    public void onResponse(JSONObject response) {
        AssignmentsChartNotificationEvent.Response summary = new Gson().fromJson(response.toString(),
                AssignmentsChartNotificationEvent.Response.class);
        EventBus.getDefault().post(new AssignmentsChartNotificationEvent(summary));
        Log.d("ApiService", "Successfully got assignments chart notification. ");
    }
}

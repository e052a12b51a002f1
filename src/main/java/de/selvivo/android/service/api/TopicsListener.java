/*
 * Parses "items" into CategoryItem objects with a default Gson and posts them in
 * ExamItemsByCategoryIdEvent, storing nothing.
 */
package de.selvivo.android.service.api;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import examevents.ExamItemsByCategoryIdEvent;

public final class TopicsListener implements Response.Listener {
    public final ApiService service;

    public TopicsListener(ApiService apiService) {
        this.service = apiService;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;

        Type type = new TopicListTypeToken().getType();
        // Starts empty, so a missing "items" key, logged as a JSONException, still yields an event
        // with an empty list; a JSON null yields null.
        List parsedList = new ArrayList();
        try {
            parsedList = (List) new GsonBuilder().create().fromJson(json.getString("items"), type);
        } catch (JSONException e) {
            Log.e("ApiService", e.getLocalizedMessage());
        }
        EventBus.getDefault().post(new ExamItemsByCategoryIdEvent(parsedList));
    }
}

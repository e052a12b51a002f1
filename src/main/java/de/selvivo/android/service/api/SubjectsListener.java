/*
 * Parses the "items" array into Catalog objects with a default Gson, so fields need no @Expose.
 * The result is posted in ExamPreparationCatalogsEvent and not stored.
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

import app.qbankevents.ExamPreparationCatalogsEvent;

public final class SubjectsListener implements Response.Listener {
    public final ApiService service;

    public SubjectsListener(ApiService apiService) {
        this.service = apiService;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;

        Type type = new SubjectListTypeToken().getType();
        // Empty default: a missing "items" key logs the JSONException and still posts an event
        // with an empty list, while a JSON null posts null.
        List parsedList = new ArrayList();
        try {
            parsedList = (List) new GsonBuilder().create().fromJson(json.getString("items"), type);
        } catch (JSONException e) {
            Log.e("ApiService", e.getLocalizedMessage());
        }
        EventBus.getDefault().post(new ExamPreparationCatalogsEvent(parsedList));
    }
}

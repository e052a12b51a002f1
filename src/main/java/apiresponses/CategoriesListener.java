/*
 * Volley success callback that maps a categories response onto a Category with Gson, posts it
 * inside an ExamPreparationCatalogsEvent on the default EventBus, then logs the request tag it was
 * built with. The response must be a JSONObject, or the cast throws ClassCastException.
 */
package apiresponses;

import android.util.Log;

import com.android.volley.Response;

import de.selvivo.android.model.Category;

import examevents.ExamPreparationCatalogsEvent;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import com.google.gson.GsonBuilder;

public final class CategoriesListener implements Response.Listener {
    public final String requestTag;

    public CategoriesListener(String requestTag) {
        this.requestTag = requestTag;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject apiResponse = (JSONObject) response;
        Category mockResponse = (Category) new GsonBuilder().create().fromJson(apiResponse.toString(), Category.class);
        EventBus.getDefault().post(new ExamPreparationCatalogsEvent(mockResponse));
        Log.d("http", "getCategoriesWithProgress: " + this.requestTag);
    }
}

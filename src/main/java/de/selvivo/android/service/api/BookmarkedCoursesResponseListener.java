/*
 * Turns a successful Volley response into bookmark data: the "items" array is re-serialized to
 * text, parsed by Gson into a list of Item, wrapped in a BookmarkedItemsResponseEvent and posted
 * on the default EventBus.
 */
package de.selvivo.android.service.api;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import de.selvivo.android.dao.model.courses.Item;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import responses.BookmarkedItemsResponseEvent;

/**
 * The user's bookmarked courses ("items"), posted with type "course" so the screens mark their
 * courses as bookmarked or not.
 */
final class BookmarkedCoursesResponseListener implements Response.Listener<JSONObject> {
    private final ApiService service;

    BookmarkedCoursesResponseListener(ApiService service) {
        this.service = service;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            List<Item> items = new Gson().fromJson(response.getJSONArray("items").toString(),
                    new ItemListTypeTokenOne().getType());
            BookmarkedItemsResponseEvent event = new BookmarkedItemsResponseEvent(items);
            event.setType("course");
            EventBus.getDefault().post(event);
        } catch (JSONException e) {
            // A missing or non-array "items" makes getJSONArray throw; the exception is only
            // logged and no event is posted, so subscribers hear nothing.
            Log.e("ApiService", e.getLocalizedMessage(), e);
        }
    }
}

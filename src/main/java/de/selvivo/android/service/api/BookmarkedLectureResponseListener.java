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
 * The user's bookmarked lectures ("items"), posted with type "lecture" so the screens mark their
 * lectures as bookmarked or not (type 1; a course's progress, type 0, is CourseProgressListener's).
 */
final class BookmarkedLectureResponseListener implements Response.Listener<JSONObject> {
    private final Object target;
    private final int requestType;

    BookmarkedLectureResponseListener(Object target, int requestType) {
        this.target = target;
        this.requestType = requestType;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            List<Item> items = new Gson().fromJson(response.getJSONArray("items").toString(),
                    new ItemListTypeTokenTwo().getType());
            BookmarkedItemsResponseEvent event = new BookmarkedItemsResponseEvent(items);
            event.setType("lecture");
            EventBus.getDefault().post(event);
        } catch (JSONException e) {
            Log.e("ApiService", e.getLocalizedMessage(), e);
        }
    }
}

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
 * Two bookmark answers. Type 0 is the progress of the bookmarked courses whose ids the target
 * holds; it is logged. Type 1 is the user's bookmarked lectures ("items"), posted with type
 * "lecture" so the screens mark their lectures as bookmarked or not.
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
        if (requestType == 0) {
            Log.d("ApiService", "Successfully got progress of bookmarked courses " + target + " : " + response);
            return;
        }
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

/*
 * Handles the bookmark-list reply. When "items" exists, it is parsed into Bookmark objects, saved
 * through Bookmark.save, and the same list is posted in BookmarkListsLoadedEvent. Without "items",
 * or on a JSONException, nothing is saved or posted.
 */
package de.selvivo.android.service.api;

import app.bookmark.event.BookmarkListsLoadedEvent;

import com.android.volley.Response;
import com.google.gson.Gson;

import de.selvivo.android.model.Bookmark;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public final class LectureListener implements Response.Listener {
    public final ApiService service;

    public LectureListener(ApiService apiService) {
        this.service = apiService;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;

        try {
            if (json.has("items")) {
                List bookmarks = (List) new Gson().fromJson(json.get("items").toString(), new LectureListTypeToken().getType());
                // Saving comes first, so the event is posted only after Bookmark.save returns.
                Bookmark.save(bookmarks);
                EventBus.getDefault().post(new BookmarkListsLoadedEvent(bookmarks));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Handles a course bookmark reply. When "items" exists, Gson parses it into course Item objects
 * and BookmarkTransaction stores them in Realm. A BookmarkedItemsResponseEvent typed "course" then
 * carries the same list to subscribers. Replies without "items" change nothing and post nothing.
 */
package de.selvivo.android.service.api;

import responses.BookmarkedItemsResponseEvent;

import app.bridge.BookmarkTransaction;

import com.android.volley.Response;
import com.google.gson.Gson;

import io.realm.Realm;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public final class CourseItemsListener implements Response.Listener {
    public final ApiService service;

    public CourseItemsListener(ApiService apiService) {
        this.service = apiService;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;

        try {
            if (json.has("items")) {
                // Parsed with CourseListTypeToken, which yields List<Item>.
                final List courses = (List) new Gson().fromJson(json.get("items").toString(), new CourseListTypeToken().getType());
                Realm defaultInstance = Realm.getDefaultInstance();
                try {
                    defaultInstance.executeTransaction(new BookmarkTransaction(defaultInstance, courses));
                } catch (Throwable th) {
                    if (defaultInstance != null) {
                        try {
                            defaultInstance.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
                defaultInstance.close();
                BookmarkedItemsResponseEvent bookmarkListsLoadedEvent = new BookmarkedItemsResponseEvent(courses);
                // The "course" tag separates this list from the "lecture" bookmarks that
                // CourseProgressListener posts in the same event type.
                bookmarkListsLoadedEvent.setType("course");
                EventBus.getDefault().post(bookmarkListsLoadedEvent);
            }
        } catch (JSONException e) {
            // A JSONException from get is only printed, and nothing is stored or posted.
            e.printStackTrace();
        }
    }
}

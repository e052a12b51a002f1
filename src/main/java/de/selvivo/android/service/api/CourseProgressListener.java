/*
 * Volley listener with two unrelated handlers picked by mode, and a payload whose type depends on
 * that mode. Mode 0 expects a course id string and parses the whole reply as a Progress. It stores
 * the Progress on that course with UpdateDetailedProgressTransaction, then always posts
 * CourseProgressUpdatedEvent. Other modes expect the ApiService as payload and parse "items" as
 * lecture bookmarks. After refreshing Realm, they sync the bookmarks with BookmarkSyncTransaction
 * and post a BookmarkedItemsResponseEvent typed "lecture".
 */
package de.selvivo.android.service.api;

import android.util.Log;

import apiresponses.UpdateDetailedProgressTransaction;

import responses.BookmarkedItemsResponseEvent;

import app.bridge.BookmarkSyncTransaction;

import com.android.volley.Response;
import com.google.gson.Gson;

import de.selvivo.android.model.Course;
import de.selvivo.android.model.Progress;

import duedate.CourseProgressUpdatedEvent;

import io.realm.Realm;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public final class CourseProgressListener implements Response.Listener {
    public final int mode;
    /**
     * Holds the course id String in mode 0 and the ApiService otherwise; the casts in onResponse
     * throw ClassCastException if mode and payload do not match.
     */
    public final Object payload;

    public CourseProgressListener(Object payload, int mode) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final void onResponse(Object response) {
        int mode = this.mode;
        Object payload = this.payload;
        switch (mode) {
            case 0:
                String courseId = (String) payload;
                JSONObject progressJson = (JSONObject) response;

                // Any Exception from the lookup, the parsing or the transaction, including the one
                // rethrown below, is logged at debug level. The event is therefore posted
                // regardless.
                try {
                    Realm defaultInstance = Realm.getDefaultInstance();
                    try {
                        final Course course = Course.getCourse(defaultInstance, courseId);
                        // The whole reply object, not a nested key, maps onto Progress.
                        final Progress metaProgress = (Progress) new Gson().fromJson(progressJson.toString(), Progress.class);
                        defaultInstance.executeTransaction(new UpdateDetailedProgressTransaction(course, metaProgress));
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
                } catch (Exception e) {
                    Log.d("ApiService", "Error updating course detailed progress: " + e.getLocalizedMessage());
                }
                EventBus.getDefault().post(new CourseProgressUpdatedEvent());
                return;
            default:
                ApiService selvivoApiService = (ApiService) payload;
                JSONObject bookmarksJson = (JSONObject) response;

                try {
                    if (bookmarksJson.has("items")) {
                        List items = (List) new Gson().fromJson(bookmarksJson.get("items").toString(), new LectureItemListTypeToken().getType());
                        Realm defaultInstance2 = Realm.getDefaultInstance();
                        try {
                            // refresh moves this instance to the latest Realm version before the
                            // sync transaction runs.
                            defaultInstance2.refresh();
                            defaultInstance2.executeTransaction(new BookmarkSyncTransaction(defaultInstance2, items));
                        } catch (Throwable th3) {
                            if (defaultInstance2 != null) {
                                try {
                                    defaultInstance2.close();
                                } catch (Throwable th4) {
                                    th3.addSuppressed(th4);
                                }
                            }
                            throw th3;
                        }
                        defaultInstance2.close();
                        BookmarkedItemsResponseEvent bookmarkListsLoadedEvent = new BookmarkedItemsResponseEvent(items);
                        bookmarkListsLoadedEvent.setType("lecture");
                        EventBus.getDefault().post(bookmarkListsLoadedEvent);
                    }
                } catch (JSONException e2) {
                    // A JSONException from get is printed, and no event follows.
                    e2.printStackTrace();
                }
                return;
        }
    }
}

package de.selvivo.android.service.api;

import apievents.NotesRefreshEvent;

import app.bookmark.event.BookmarkResponseErrorEvent;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

/**
 * ApiService's listeners. As the listener of a
 * comment's DELETE, b is the comment's uid; as an error listener, 3 is the assignments request
 * and 4 the request that adds an item to a bookmark list or removes it.
 */
public final class CommentDeleteListener implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final int b;

    public CommentDeleteListener(int b) {
        this.b = b;
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(JSONObject response) {
        // The server has deleted the comment, so the local copy goes too before the notes reload.
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(new LearnProgressCallbacks(this.b));
        } finally {
            realm.close();
        }
        EventBus.getDefault().post(new NotesRefreshEvent());
        // the delete has reported back: the sync adapter counts it done
        EventBus.getDefault().post(new apievents.LearnProgressEvent());
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        switch (this.b) {
            case 3:
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error while getting assignments : "), "ApiService");
                return;
            default:
                apiresponses.ErrorEventBus.logAndGet(volleyError, new StringBuilder("Error while bookmarking item : "), "ApiService")
                        .post(new BookmarkResponseErrorEvent());
                return;
        }
    }
}

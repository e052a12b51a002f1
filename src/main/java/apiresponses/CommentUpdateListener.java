/*
 * Volley success callback for an updated comment. It parses the response's "comment" object and
 * runs a CommentSyncListener transaction for the numeric id. It then applies the parsed data to
 * the comment with the string uid, broadcasts action_comments_updated with that comment as JSON
 * and posts a LearnProgressEvent.
 */
package apiresponses;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.google.gson.Gson;

import de.selvivo.android.model.Comment;
import de.selvivo.android.service.api.ApiService;

import io.realm.Realm;

import org.json.JSONException;
import org.json.JSONObject;

import apievents.LearnProgressEvent;

import org.greenrobot.eventbus.EventBus;

public final class CommentUpdateListener implements Response.Listener {
    public final int commentId;
    public final String commentUid;
    public final ApiService service;

    public CommentUpdateListener(ApiService apiService, int commentId, String commentUid) {
        this.service = apiService;
        this.commentId = commentId;
        this.commentUid = commentUid;
    }

    @Override
    public final void onResponse(Object responseObject) {
        int commentId = this.commentId;
        String commentUid = this.commentUid;
        JSONObject responseJson = (JSONObject) responseObject;
        Context context = this.service;
        context.getClass();
        try {
            Comment apiResponse = (Comment) new Gson().fromJson(responseJson.getJSONObject("comment").toString(), Comment.class);
            // The Realm is opened only for the transaction and closed in finally before
            // Comment.update runs.
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.executeTransaction(new CommentSyncListener(commentId));
            } finally {
                realm.close();
            }
            Comment.update(commentUid, apiResponse);
            context.sendBroadcast(new Intent("action_comments_updated").putExtra("comment", new Gson().toJson(apiResponse)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventBus.getDefault().post(new LearnProgressEvent());
    }
}

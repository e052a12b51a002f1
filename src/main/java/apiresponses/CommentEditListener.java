/*
 * Volley success callback for an edited comment. It reads the "comment" object from the response
 * and applies it to the stored comment with the given uid. Then it broadcasts
 * action_comments_added with the comment as JSON and posts a LearnProgressEvent.
 */
package apiresponses;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import de.selvivo.android.model.Comment;
import de.selvivo.android.service.api.ApiService;

import org.json.JSONException;
import org.json.JSONObject;

import apievents.LearnProgressEvent;

import org.greenrobot.eventbus.EventBus;

public final class CommentEditListener implements Response.Listener {
    public final String commentUid;
    public final ApiService service;

    public CommentEditListener(ApiService apiService, String commentid) {
        this.service = apiService;
        this.commentUid = commentid;
    }

    @Override
    public final void onResponse(Object response) {
        String commentid = this.commentUid;
        JSONObject returnedResponse = (JSONObject) response;
        Context context = this.service;
        // Fails fast with NullPointerException when the listener was built without a service.
        context.getClass();
        try {
            // A missing or non-object "comment" key throws JSONException, which skips the update
            // and the broadcast but still reaches the event below.
            Comment comment = (Comment) new Gson().fromJson(returnedResponse.getJSONObject("comment").toString(), Comment.class);
            if (comment != null) {
                Comment.update(commentid, comment);
            }
            context.sendBroadcast(new Intent("action_comments_added").putExtra("comment", new Gson().toJson(comment)));
        } catch (JSONException e) {
            Log.e("ApiService", e.getLocalizedMessage(), e);
        }
        EventBus.getDefault().post(new LearnProgressEvent());
    }
}

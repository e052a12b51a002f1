/*
 * Volley error listener for deleting a comment: it posts a NotesRefreshEvent and a
 * LearnProgressEvent on the default EventBus and logs the comment id with the error message.
 */
package apiresponses;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import apievents.NotesRefreshEvent;
import org.greenrobot.eventbus.EventBus;

public final class DeleteCommentErrorListener implements Response.ErrorListener {

    public final int commentId;

    public DeleteCommentErrorListener(int commentId) {
        this.commentId = commentId;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        EventBus.getDefault().post(new NotesRefreshEvent());
        // the delete has reported back: the sync adapter counts it done
        EventBus.getDefault().post(new apievents.LearnProgressEvent());
        // getLocalizedMessage may return null, which string concatenation prints as null.
        Log.d("ApiService", "Error when deleting a comment:" + this.commentId + "-" + volleyError.getLocalizedMessage());
    }
}

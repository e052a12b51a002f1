/*
 * Volley error callback for adding a comment. It posts a LearnProgressEvent and logs the error on
 * every failure, and for HTTP status 404 or 405 it also marks the local comment with the given id
 * as synchronized.
 */
package apiresponses;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import de.selvivo.android.service.api.ApiService;

import io.realm.Realm;

import apievents.LearnProgressEvent;

import org.greenrobot.eventbus.EventBus;

public final class CommentAddErrorListener implements Response.ErrorListener {
    public final int commentId;


	public CommentAddErrorListener(int commentId) {
        this.commentId = commentId;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        EventBus.getDefault().post(new LearnProgressEvent());
        de.selvivo.android.service.api.ApiResponseLogger.logError(error, new StringBuilder("Error when adding a comment"), "ApiService");
        NetworkResponse networkResponse = error.networkResponse;
        // Failures without an HTTP response, such as a timeout or no connection, stop after the
        // event and the log.
        if (networkResponse != null) {
            switch (networkResponse.statusCode) {
                case 404:
                case 405:
                    Realm realm = Realm.getDefaultInstance();
                    // The Realm is closed in finally even when the transaction throws.
                    try {
                        realm.executeTransaction(new CommentSyncTransaction(commentId));
                    } finally {
                        realm.close();
                    }
                    return;
                default:
                    return;
            }
        }
    }
}

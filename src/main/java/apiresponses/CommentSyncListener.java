/*
 * Serves two unrelated callbacks from one int. As a Realm transaction it marks the comment with
 * that id as synchronized; as a Volley error listener it treats the same value as a request type
 * that picks the log message sent to ApiResponseLogger. Neither path posts an event.
 */
package apiresponses;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import de.selvivo.android.model.Comment;
import de.selvivo.android.service.api.ApiService;

import io.realm.Realm;

public final class CommentSyncListener implements Response.ErrorListener, Realm.Transaction {
    // Comment id for the transaction, request type for the error listener.
    public final int id;

    public CommentSyncListener(int id) {
        this.id = id;
    }

    @Override // io.realm.Realm.Transaction
    public void execute(Realm realm) {
        // A missing comment is skipped, so the transaction still completes without error.
        Comment comment = Comment.getComment(realm, this.id);
        if (comment != null) {
            comment.setSynchronized(true);
        }
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        // 0 logs the subscription-configuration failure, and any other value logs the
        // register-flow one.
        switch (this.id) {
            case 0:
                de.selvivo.android.service.api.ApiResponseLogger.logError(volleyError,
                        new StringBuilder("Error while getting the subscription configurations :"), "ApiService");
                return;
            default:
                de.selvivo.android.service.api.ApiResponseLogger.logError(volleyError,
                        new StringBuilder("Error while getting user register flow : "), "ApiService");
                return;
        }
    }
}

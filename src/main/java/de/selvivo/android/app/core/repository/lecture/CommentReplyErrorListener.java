/*
 * A Volley error listener for adding a comment reply: it logs the failure under the
 * LectureRepository tag, then passes the same VolleyError to the stored handler.
 */
package de.selvivo.android.app.core.repository.lecture;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import kotlin.jvm.functions.Function1;

import support.ErrorMessages;

public final class CommentReplyErrorListener implements Response.ErrorListener {
    public final Function1 failureHandler;

    public CommentReplyErrorListener(Function1 onFailure) {
        this.failureHandler = onFailure;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.d("LectureRepository", "Error while adding comment reply : " + ErrorMessages.describe(failureHandler, "$failureHandler", error, "error"));
        // The log line is written first, so it appears even if the handler throws.
        failureHandler.invoke(error);
    }
}

/*
 * One handler object serves two roles. As a Realm transaction, it is cast to Lecture and marked
 * bookmarked. As a Volley error listener, it is cast to Function1, and the error is logged and
 * passed to it.
 */
package de.selvivo.android.app.core.repository.bookmarks;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import de.selvivo.android.model.Lecture;

import io.realm.Realm;

import kotlin.jvm.functions.Function1;

public final class BookmarkSaver implements Realm.Transaction, Response.ErrorListener {

    /**
     * This must be a Lecture when execute runs and a Function1 when onErrorResponse runs;
     * otherwise the cast throws ClassCastException.
     */
    public final Object handler;

    public BookmarkSaver(Object successTransactionHandler) {
        handler = successTransactionHandler;
    }

    @Override
    public void execute(Realm realm) {
        ((Lecture) handler).setBookmarked(true);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Function1 failureHandler = (Function1) handler;
        Log.d("QuizRepository", "Error while saving final exam answers: "
                + support.ErrorMessages.describe(failureHandler, "$failureHandler", error, "error"));
        failureHandler.invoke(error);
    }
}

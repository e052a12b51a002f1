/*
 * On a failed transcript request, logs the error and starts a fresh TranscriptAsyncRequest in the
 * given coroutine scope, with the same lecture, language and callbacks. The fields hold everything
 * needed to rebuild that request, and the listener keeps no other state.
 */
package de.selvivo.android.app.core.repository.lecture;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TranscriptErrorListener implements Response.ErrorListener {
    public final CoroutineScope scope;
    public final LectureRepository repository;
    public final String lectureId;
    public final String language;
    public final Function1 onSuccess;
    public final Function1 onFailure;

    public TranscriptErrorListener(CoroutineScope scope,
                                   LectureRepository repository,
                                   String lectureId,
                                   String language,
                                   Function1 onSuccess,
                                   Function1 onFailure) {
        this.scope = scope;
        this.repository = repository;
        this.lectureId = lectureId;
        this.language = language;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    /**
     * Builds a new getTranscript request object from the same repository, lectureId, language and
     * callbacks. It is launched in scope. onFailure is not called directly here.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        LectureRepository repository = this.repository;
        String lectureId = this.lectureId;
        String language = this.language;
        Function1 onSuccess = this.onSuccess;
        Function1 onFailure = this.onFailure;

        Log.d("LectureRepository",
                "Error while getting transcript: " + error.getLocalizedMessage());

        // The request is built once, outside the coroutine, and the lambda below only captures it.
        TranscriptAsyncRequest request = new TranscriptAsyncRequest(
                repository,
                lectureId,
                language,
                onSuccess,
                onFailure
        );

        // EmptyCoroutineContext adds nothing, so the coroutine runs with the scope's own context
        // and dispatcher. The Job returned by launch is dropped, so nothing here can cancel the
        // new attempt apart from the scope, and onErrorResponse returns without waiting for it.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> request.execute(continuation));
    }
}

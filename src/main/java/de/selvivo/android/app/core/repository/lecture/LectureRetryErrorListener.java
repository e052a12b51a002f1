/*
 * A Volley error listener that forwards each error to LectureRepository.onAssignmentsError,
 * together with the lecture id, repository and failure handler it captured.
 */
package de.selvivo.android.app.core.repository.lecture;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import kotlin.jvm.functions.Function1;

public final class LectureRetryErrorListener implements Response.ErrorListener {
    public final LectureRepository repository;
    public final int lectureId;
    public final Function1 failureHandler;

    /**
     * The constructor takes lectureId before repository, an order that differs from the field
     * order.
     */
    public LectureRetryErrorListener(int lectureId, LectureRepository repository, Function1 onFailure) {
        this.repository = repository;
        this.lectureId = lectureId;
        this.failureHandler = onFailure;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        LectureRepository.onAssignmentsError(repository, this.lectureId, this.failureHandler, volleyError);
    }
}

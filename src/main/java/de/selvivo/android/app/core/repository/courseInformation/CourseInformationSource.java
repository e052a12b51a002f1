/*
 * Registers success and error callbacks for an int course id, and loads course information by
 * boxed course and question ids as a suspend call.
 */
package de.selvivo.android.app.core.repository.courseInformation;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public interface CourseInformationSource {
    void onResultChanged(Function1 onSuccess, Function1 onError, int courseId);

    /**
     * Returns Object, like the other Continuation-taking methods.
     */
    Object loadCourseInformation(Integer courseId, Integer questionId, Continuation continuation);
}

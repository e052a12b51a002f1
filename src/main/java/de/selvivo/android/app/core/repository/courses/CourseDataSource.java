/*
 * Three suspend-style calls keyed by a String course id: read a Course, fetch it from the server,
 * and report whether it is downloaded.
 */
package de.selvivo.android.app.core.repository.courses;

import de.selvivo.android.model.Course;

import kotlin.coroutines.Continuation;

public interface CourseDataSource {
    Object getCourse(String courseId, Continuation<? super Course> continuation);

    Object fetchCourseFromServer(String courseId, Continuation<? super Course> continuation);

    Object isCourseDownloaded(String courseId, Continuation<? super Boolean> continuation);
}

package de.selvivo.android.app.core.repository.courses

import de.selvivo.android.model.Course

/**
 * The course data interface as Kotlin source, with the members CoursesRepository implements:
 * CourseDataSource.java beside it is its compiler-lowered form, whose suspend functions take a
 * Continuation.
 */
interface CourseDataSource {
    suspend fun getCourse(normalizedTitle: String): Course?

    suspend fun fetchCourseFromServer(normalizedTitle: String): Course?

    suspend fun isCourseDownloaded(uId: String): Boolean
}

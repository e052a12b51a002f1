package de.selvivo.android.app.core.repository.courseInformation

import de.selvivo.android.service.response.ResponseStatusCode

/**
 * The course information interface as Kotlin source: CourseInformationSource.java beside it is its
 * compiler-lowered form, whose suspend function takes a Continuation.
 */
interface CourseInformationSource {
    fun onResultChanged(successHandler: (Any?) -> Unit, failureHandler: (Any) -> Unit, courseId: Int)

    suspend fun loadCourseInformation(courseId: Int?, questionId: Int?): ResponseStatusCode
}

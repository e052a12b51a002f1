package de.selvivo.android.module.lecture.quiz

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.selvivo.android.app.core.repository.courses.CourseDataSource
import de.selvivo.android.app.core.repository.lecture.LectureDataSource
import de.selvivo.android.model.Course
import de.selvivo.android.model.Question

class QuizExamViewModel2 : ViewModel() {
    private val course = MutableLiveData<Course>()
    private val selectedCourse = MutableLiveData<Course>()
    private val questions = MutableLiveData<List<Question>>()

    lateinit var lectureRepository: LectureDataSource

    lateinit var courseRepository: CourseDataSource

    /**
     * These are exposed as read-only LiveData, so only this class can set values. The cast widens
     * the type to nullable, which erasure permits at runtime.
     */
    val courseLiveData: LiveData<Course?>
        get() = course as LiveData<Course?>

    val selectedCourseLiveData: LiveData<Course?>
        get() = selectedCourse as LiveData<Course?>

    val questionsLiveData: LiveData<List<Question>>
        get() = questions as LiveData<List<Question>>
}

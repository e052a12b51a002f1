/*
 * Keeps course, selected-course and question data in mutable live fields. Each is exposed through
 * a read-only getter that casts the same object, so values set on courseData, selectedCourseData
 * or questionsData reach observers of course, courseExam and questions.
 */
package de.selvivo.android.module.lecture.quiz

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.selvivo.android.app.core.repository.courses.CourseDataSource
import de.selvivo.android.app.core.repository.lecture.LectureDataSource
import de.selvivo.android.model.Course
import de.selvivo.android.model.Question

class FinalExamViewModel : ViewModel() {
    val courseData = MutableLiveData<Course>()
    val selectedCourseData = MutableLiveData<Course>()
    val questionsData = MutableLiveData<List<Question>>()

    /**
     * Both repositories are lateinit and are not read here; reading one before it is assigned
     * throws.
     */
    lateinit var lectureRepository: LectureDataSource

    lateinit var coursesRepository: CourseDataSource

    val course: LiveData<Course?>
        get() = courseData as LiveData<Course?>

    val courseExam: LiveData<Course?>
        get() = selectedCourseData as LiveData<Course?>

    val questions: LiveData<List<Question>>
        get() = questionsData as LiveData<List<Question>>
}

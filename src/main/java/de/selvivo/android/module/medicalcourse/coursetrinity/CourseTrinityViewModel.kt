/*
 * Holds one course screen's state as LiveData. getCourseContent loads a course by its normalized
 * title, and getFilesSizes reports whether its lecture files are downloaded. The last two calls
 * hand self-assignment removal and lecture resumption to the lecture repository and publish the
 * outcome. Both lateinit repositories must be assigned before any call, because each launched
 * coroutine in viewModelScope reads them.
 */
package de.selvivo.android.module.medicalcourse.coursetrinity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.selvivo.android.app.core.repository.courses.CourseDataSource
import de.selvivo.android.app.core.repository.lecture.LectureDataSource
import de.selvivo.android.model.Course
import helpers.FileSizeHelper
import kotlinx.coroutines.launch

class CourseTrinityViewModel : ViewModel() {

    lateinit var coursesRepository: CourseDataSource
    lateinit var lectureDataRepository: LectureDataSource

    private val course = MutableLiveData<Course?>()
    private val selfAssignment = MutableLiveData<Boolean>()
    private val filesAvailable = MutableLiveData<Boolean>()
    private val fileSizeHelper = FileSizeHelper()
    private val continueLecture = MutableLiveData<Boolean>()

    fun getCourse(): LiveData<Course?> = course
    fun getFilesAvailable(): LiveData<Boolean> = filesAvailable
    fun getSelfAssignment(): LiveData<Boolean> = selfAssignment
    fun getContinueLecture(): LiveData<Boolean> = continueLecture

    fun getCourseContent(normalizedTitle: String) {
        viewModelScope.launch {
            // A null result from the repository is published as is, since course holds Course?.
            this@CourseTrinityViewModel.course.value = coursesRepository.getCourse(normalizedTitle)
        }
    }

    /**
     * filesAvailable stays unchanged when the course has no lectures or is already downloaded, so
     * observers keep any earlier value.
     */
    fun getFilesSizes(baseCourse: Course) {
        viewModelScope.launch {
            // Only ask the repository when the helper does not already report the course as downloaded
            if (baseCourse.hasLectures()
                && !fileSizeHelper.isDownloaded(baseCourse)
            ) {
                filesAvailable.value =
                    coursesRepository.isCourseDownloaded(baseCourse.uId)
            }
        }
    }

    fun removeSelfAssignment(assignmentId: Int) {
        viewModelScope.launch {
            // The Boolean passed to this callback becomes selfAssignment's value.
            lectureDataRepository.removeSelfAssignment(assignmentId) {
                selfAssignment.value = it
            }
        }
    }

    fun resumeLecture(courseUID: String, isContinue: Boolean) {
        viewModelScope.launch {
            lectureDataRepository.resumeLecture(courseUID)
            // Set only after resumeLecture returns, so observers see the flag after that
            // call.
            continueLecture.value = isContinue
        }
    }
}

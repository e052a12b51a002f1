/*
 * Loads four kinds of course data for a course id through a CourseDataSource and publishes each
 * result on its own LiveData. Each fetch method passes the application context and the id to one
 * repository call. That call's success callback writes the matching LiveData, and its failure
 * callback writes a single error LiveData that all four fetches share. The repository and the
 * application must be assigned before any fetch runs.
 */
package de.selvivo.android.app.presentation.spaced_repetition

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.course.CourseDataSource
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.dao.model.courses.Item
import model.CourseInfo
import model.CourseProgress
import model.CourseSummary

class SpacedRepetitionViewModel : ViewModel() {
    /**
     * Must be set before any fetch, since reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repository : CourseDataSource

    private val currentLiveData = MutableLiveData<CourseProgress>()
    private val correctAnswersLiveData = MutableLiveData<CourseSummary>()
    private val trendLiveData = MutableLiveData<CourseInfo>()
    private val videoContentLiveData = MutableLiveData<List<Item>>()
    /**
     * All four fetches write here, so it holds only the most recent failure, whichever request
     * produced it.
     */
    private val errorLiveData = MutableLiveData<Throwable>()
    lateinit var application : SelvivoApplication

    /**
     * These getters return the mutable instances, so callers can write to them as well as observe
     * them.
     */
    fun getCurrentLiveData(): MutableLiveData<CourseProgress> = currentLiveData
    fun getCorrectAnswersLiveData(): MutableLiveData<CourseSummary> = correctAnswersLiveData
    fun getTrendLiveData(): MutableLiveData<CourseInfo> = trendLiveData

    fun getVideoContentLiveData(): MutableLiveData<List<Item>> = videoContentLiveData


    fun fetchCorrectAnswers(courseId: Long){
        // setValue, unlike postValue, must run on the main thread, so these callbacks have to be
        // delivered there.
        repository.fetchCourseSummary(application.applicationContext, courseId, { course -> this.correctAnswersLiveData.setValue(course) },
            {error -> this.errorLiveData.setValue(error)})
    }

    fun fetchCurrent(courseId: Long){
        repository.fetchCourseProgress(application.applicationContext, courseId, { course -> this.currentLiveData.setValue(course) },
            {error -> this.errorLiveData.setValue(error)})
    }

    fun fetchTrend(courseId: Long){
        repository.fetchCourse(application.applicationContext, courseId, { course -> this.trendLiveData.setValue(course) },
            {error -> this.errorLiveData.setValue(error)})
    }

    fun fetchVideoContent(courseId: Long){
        this.repository.fetchCourseItems(application.applicationContext, courseId, { items -> this.videoContentLiveData.setValue(items) },
            {error -> this.errorLiveData.setValue(error)})
    }
}

package util

import android.content.Context
import app.download.LectureDownloader
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.model.Course
import javax.inject.Inject

/**
 * Downloads every lecture of one course through the app's LectureDownloader (its Wi-Fi and
 * network rules hold for each). Written from its caller (the course screen's download item).
 */
class CourseDownloader(private val context: Context) {
    @Inject
    lateinit var lectureDownloader: LectureDownloader
    private var course: Course? = null

    init {
        (context.applicationContext as SelvivoApplication).appComponent.inject(this)
    }

    fun setCourse(course: Course?) {
        this.course = course
    }

    fun download() {
        course?.lectures?.forEach { lectureDownloader.downloadLecture(context, it) }
    }
}

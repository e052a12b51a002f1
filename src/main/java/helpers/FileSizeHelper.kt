package helpers

import de.selvivo.android.model.Course

/**
 * Tells whether a course's videos are already stored on the device. Written from its caller
 * (CourseTrinityViewModel), which asks the repository only when this says no.
 */
class FileSizeHelper {

    /** True when every lecture of the course is downloaded; a course without lectures is not. */
    fun isDownloaded(course: Course): Boolean {
        val lectures = course.lectures ?: return false
        return lectures.isNotEmpty() && lectures.all { it.isDownloaded }
    }
}

package adapters

import android.content.Context
import de.selvivo.android.model.Lecture

/**
 * Actions on a lecture row of the course screen's lecture list (CourseTrinityFragment), which
 * hands them to its LectureDownloader. Written from its implementer.
 */
interface LecturesClickListener {
    /** Removes the lecture's download. */
    fun onLectureClick(lecture: Lecture)

    /** Downloads the lecture; true when it was queued at once. */
    fun onLectureLongClick(context: Context, lecture: Lecture): Boolean
}

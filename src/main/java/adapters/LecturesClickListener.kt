package adapters

import android.content.Context
import de.selvivo.android.model.Lecture

/**
 * Taps on a lecture row of the course screen's lecture list (CourseTrinityFragment). Written from
 * its implementer.
 */
interface LecturesClickListener {
    fun onLectureClick(lecture: Lecture)

    /** True when the long press was handled. */
    fun onLectureLongClick(context: Context, lecture: Lecture): Boolean
}

package lectureactions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.module_mediators.ActivityMediator
import de.selvivo.android.model.Lecture
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionListActivity
import de.selvivo.android.service.api.ApiService
import javax.inject.Inject
import sync.SyncScheduler

/**
 * The course screen's lecture actions (CourseTrinityFragment): opens a lecture, offers a
 * long-pressed lecture for the bookmark lists, and brings the bookmarks and the synced data up to
 * date. Written from its caller.
 */
class BookmarkManager @Inject constructor(
    private val application: SelvivoApplication,
    private val mediator: ActivityMediator
) {

    /** Opens the lecture screen through the mediator, with the keys the lecture lists use. */
    fun openLecture(lecture: Lecture) {
        val args = Bundle()
        args.putString("arg_lecture_uid", lecture.uId)
        if (lecture.parent != null) {
            args.putString("arg_course_uid", lecture.parent.uId)
        }
        args.putString("title", lecture.title)
        mediator.onLoadState(args)
    }

    /** Opens the bookmark list selection for the lecture; true as the long press is handled. */
    fun showLectureOptions(context: Context, lecture: Lecture): Boolean {
        val intent = Intent(context, MultipleBookmarkSelectionListActivity::class.java)
        val extras = Bundle()
        extras.putInt("bookmarkedItemId", lecture.uidLong)
        extras.putString("scope", "lectures")
        intent.putExtras(extras)
        context.startActivity(intent)
        return true
    }

    /** Asks the back end for the bookmarked courses and lectures. */
    fun refresh() {
        ApiService.getBookmarkedCourses(application)
        ApiService.getBookmarkedLectures(application)
    }

    /** Sends what the device holds to the back end through the sync adapter. */
    fun sync() {
        SyncScheduler.requestSync()
    }
}

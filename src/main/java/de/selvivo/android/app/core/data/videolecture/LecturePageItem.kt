package de.selvivo.android.app.core.data.videolecture

import java.io.Serializable

/**
 * A page item of a lecture.
 *
 * @param id          The id of the page, compared against [LecturePageId].
 * @param lectureUid  The unique id of the lecture.
 * @param title       The title of the page.
 * @param subline     The subline text of the page.
 * @param icon        The icon of the page item.
 */
class LecturePageItem(
    var id: Int,
    var lectureUid: Int?,
    var title: String,
    var subline: String,
    var icon: Int
) : Serializable {

    /**
     * Only the notes and quiz pages report settings; every other id, including one matching no
     * LecturePageId, gives false.
     */
    fun hasSettings() = id == LecturePageId.NOTES.id || id == LecturePageId.QUIZ.id

}

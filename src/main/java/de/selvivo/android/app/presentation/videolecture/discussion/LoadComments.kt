/*
 * Copies the comments of the lecture stored under "l_" plus its UID (UID 42 gives "l_42") into the
 * given list, detached from Realm.
 */
package de.selvivo.android.app.presentation.videolecture.discussion

import de.selvivo.android.model.Comment
import de.selvivo.android.model.Lecture
import io.realm.Realm

internal fun loadCommentsInto(
    lectureUID: Int,
    allComments: ArrayList<Comment>?,
) {
    Realm.getDefaultInstance().use { realm ->
        val lecture: Lecture = Lecture.getLecture(realm, "l_$lectureUID")
        // With a null list, the lecture is still looked up but nothing is copied.
        if (allComments != null) {
            allComments.addAll(realm.copyFromRealm(lecture.commentsList))
        }
    }
}

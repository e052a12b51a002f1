/*
 * Replaces a lecture's stored notes or updates a course's progress inside one Realm transaction.
 * The constructor used fixes the mode and the types held in target and payload, and execute casts
 * them back by mode. Notes mode deletes the old notes, stores each new note as synchronized and
 * copies the lecture through c; progress mode passes c and the progress to Course.updateProgress.
 */
package de.selvivo.android.app.core.repository.lecture

import de.selvivo.android.model.Course
import de.selvivo.android.model.Lecture
import de.selvivo.android.model.Note
import de.selvivo.android.model.Progress
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject

/**
 * [Realm.Transaction] used to execute realm query
 * that either replaces the notes of a [Lecture]
 * or updates the [Progress] of a [Course].
 */
class NotesOrProgressTransaction : Realm.Transaction {

    /**
     * Each constructor sets exactly one of these, so execute's casts always match what was stored.
     */
    companion object Mode {
        const val UPDATE_NOTES = 0
        const val UPDATE_PROGRESS = 1
    }

    private val mode: Int
    private val target: RealmObject
    private val payload: Any
    private val c: Realm

    constructor(lecture: Lecture, notes: List<Note>, c: Realm) {
        this.mode = UPDATE_NOTES
        this.target = lecture
        this.payload = notes
        this.c = c
    }

    constructor(course: Course, progress: Progress, c: Realm) {
        this.mode = UPDATE_PROGRESS
        this.target = course
        this.payload = progress
        this.c = c
    }

    /**
     * Executes transaction on [c] instance according to [mode].
     */
    override fun execute(realm: Realm) {
        when (mode) {
            UPDATE_NOTES -> {
                val lecture = target as Lecture
                val notes = payload as List<Note>
                // Deletion is skipped when the lecture has no notes or an empty list.
                if (lecture.notes != null &&
                        !lecture.notes!!.isEmpty()) {
                    lecture.notes!!.deleteAllFromRealm()
                }
                val notesList = RealmList<Note>()
                for (note in notes) {
                    // Set before copying, so the stored copy carries the synchronized flag.
                    note.isSynchronized = true
                    // The list keeps the managed copies returned by Realm, not the given notes.
                    notesList.add(realm.copyToRealmOrUpdate(note))
                }
                lecture.notes = notesList
                c.copyToRealmOrUpdate(lecture)
            }
            UPDATE_PROGRESS -> {
                val course = target as Course
                val progress = payload as Progress
                course.updateProgress(c, progress)
            }
        }
    }
}

/*
 * A Realm transaction that writes a note's text for a lecture. It updates the view model's current
 * note when one is set, and otherwise creates a new note and adds it to the lecture's notes. In
 * both cases the note is marked unsynchronized, a sync is requested and the lecture's notes are
 * reloaded inside execute.
 */
package de.selvivo.android.app.presentation.videolecture.notes

import de.selvivo.android.model.Lecture
import de.selvivo.android.model.Note
import io.realm.Realm
import java.util.Date
import java.util.UUID
import sync.SyncScheduler

class SaveNoteTransaction(
    private val viewModel: NotesViewModel,
    private val lectureUid: String,
    private val content: String?,
    private val position: Long
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        if (viewModel.currentNote != null) {
            // A note without a server uid is re-read from the realm by its local id
            if (viewModel.currentNote?.uid == 0) {
                viewModel.currentNote = Note.getNote(realm, viewModel.currentNote!!.id)
            }
            // If the re-read finds no note, execute returns early, so no sync is requested and
            // nothing is reloaded.
            val note = viewModel.currentNote ?: return
            note.content = content
            note.isSynchronized = false
            realm.copyToRealmOrUpdate(note)
        } else {
            val addNote = realm.createObject(Note::class.java, UUID.randomUUID().toString())
            addNote.content = content
            addNote.isSynchronized = false
            // Both values are stored in seconds using integer division. For example, a position of
            // 95500 becomes 95.
            addNote.createdAt = Date().time / 1000
            addNote.position = (position / 1000).toInt()
            val lecture = Lecture.getLecture(realm, lectureUid)
            lecture.notes.add(realm.copyToRealmOrUpdate(addNote))
            realm.copyToRealmOrUpdate(lecture)
        }
        SyncScheduler.requestSync()
        viewModel.loadNotes(lectureUid)
    }
}

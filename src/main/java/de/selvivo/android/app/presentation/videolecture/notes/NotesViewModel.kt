/*
 * Holds one lecture's notes for the notes screen. It loads them from the default Realm into
 * LiveData and runs deletes and saves as Realm transactions in the view model's coroutine scope.
 * Each operation opens its own Realm instance, which use closes afterwards. The transaction
 * objects receive this view model.
 */
package de.selvivo.android.app.presentation.videolecture.notes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.selvivo.android.model.Lecture
import de.selvivo.android.model.Note
import io.realm.Realm
import kotlinx.coroutines.launch

class NotesViewModel : ViewModel () {

    internal val notesLiveData: MutableLiveData<List<Note>> = MutableLiveData<List<Note>> ()

    internal var currentNote: Note? = null

    /**
     * Read-only view of notesLiveData for observers.
     */
    val notes: LiveData<List<Note>?>
        get() = notesLiveData as LiveData<List<Note>?>

    fun loadNotes(lectureUid: String) {

        viewModelScope.launch {

            Realm.getDefaultInstance ()  .use {

                val lecture:Lecture? = Lecture.getLecture (it, lectureUid)

                // Moves the first retrieval-practice note, if any, to the front; e.g. [A, R, B]
                // becomes [R, A, B]. A missing lecture yields an empty list.
                val notes:List<Note>? = if (lecture != null) {
                    val notesList = lecture.notesList

                    //Check if note list has retrieval note, keep it at 0 position
                    val retrievalNote = notesList?.firstOrNull { note -> note.isRetrievalPractice }
                    notesList?.remove(retrievalNote)
                    if (retrievalNote != null) {
                        notesList?.add(0, retrievalNote)
                    }
                    notesList
                } else {
                    emptyList()
                }

                // setValue needs the main thread, where viewModelScope launches by default.
                notesLiveData.value = notes
            }
        }
    }

    fun setCurrentNote (note: Note?)
    { currentNote = note }

    fun deleteNote (note:Note, lectureUid: String)
    { viewModelScope.launch { Realm.getDefaultInstance () .use {it.executeTransaction (NoteDeleteTransaction (note, this@NotesViewModel, lectureUid))} } }

    fun sendNote (lectureUid: String, content: String, playerPosition: Long)
    { viewModelScope.launch { Realm.getDefaultInstance () .use {it.executeTransaction (SaveNoteTransaction (this@NotesViewModel, lectureUid, content, playerPosition))} } }
}

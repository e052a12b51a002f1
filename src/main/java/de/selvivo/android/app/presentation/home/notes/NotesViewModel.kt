/*
 * Exposes notes, loading and error LiveData and fills them from the repository one page at a time.
 * loadNotes raises the loading flag, and either callback stores its result and then clears the
 * flag.
 */
package de.selvivo.android.app.presentation.home.notes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import notemodel.NoteItem
import app.notes.NotesDataSource

class NotesViewModel : ViewModel() {

    /**
     * Must be assigned before loadNotes, or access throws UninitializedPropertyAccessException.
     */
    lateinit var repository: NotesDataSource

    private val notesLiveData = MutableLiveData<List<NoteItem>>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val errorLiveData = MutableLiveData<Throwable>()

    val error: MutableLiveData<Throwable>
        get() = errorLiveData

    val notes: MutableLiveData<List<NoteItem>>
        get() = notesLiveData

    val loading: MutableLiveData<Boolean>
        get() = loadingLiveData

    fun loadNotes(page: Int, text: String?) {
        // setValue throws unless it is called on the main thread, so loadNotes and both repository
        // callbacks must run there.
        loadingLiveData.setValue(true)

        repository.fetchNotes(
            page,
            text,
            { notes: List<NoteItem> ->
                notesLiveData.setValue(notes)
                loadingLiveData.setValue(false)
            },
            { error: Throwable ->
                errorLiveData.setValue(error)
                loadingLiveData.setValue(false)
            })
    }
}

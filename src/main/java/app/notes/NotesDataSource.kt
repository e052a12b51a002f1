package app.notes

import notemodel.NoteItem
import selvivo.sync.ErrorCallback
import selvivo.sync.SyncUriCallback

/**
 * The user's summary notes on the back end, as [NotesRepository] reads and writes them.
 */
interface NotesDataSource {

    /** Loads one [page] of the notes, filtered by [query] when it is given. */
    fun fetchNotes(
        page: Int,
        query: String?,
        successHandler: (List<NoteItem>) -> Unit,
        failureHandler: (Throwable) -> Unit
    )

    /** Sends the summary note [noteId] of the lecture [lectureUid] with its [content]. */
    fun addSummaryNote(
        noteId: String,
        lectureUid: String,
        content: String,
        successHandler: SyncUriCallback,
        failureHandler: ErrorCallback
    )
}

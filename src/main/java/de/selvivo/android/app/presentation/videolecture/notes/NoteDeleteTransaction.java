/*
 * Realm transaction that soft-deletes a note: it flags the given Note for deletion and as
 * unsynchronized, and writes it with copyToRealmOrUpdate. It then requests a sync and reloads the
 * notes for noteId through the view model.
 */
package de.selvivo.android.app.presentation.videolecture.notes;

import de.selvivo.android.model.Note;

import io.realm.Realm;

import sync.SyncScheduler;

public final class NoteDeleteTransaction implements Realm.Transaction {

    public final Note note;
    public final NotesViewModel viewModel;
    public final String noteId;


    public NoteDeleteTransaction(Note note, NotesViewModel viewModel, String noteId) {
        this.note = note;
        this.viewModel = viewModel;
        this.noteId = noteId;
    }

    @Override
    public final void execute(Realm realm) {
        Note note = this.note;
        note.setForDeletion(true);
        note.setSynchronized(false);
        realm.copyToRealmOrUpdate(note);
        SyncScheduler.requestSync();
        this.viewModel.loadNotes(this.noteId);
    }
}

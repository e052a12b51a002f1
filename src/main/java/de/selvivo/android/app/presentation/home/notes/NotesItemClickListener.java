/*
 * Forwards a click to NotesAdapter.onNoteClicked with the adapter and the NoteItem stored at
 * construction, so each listener is tied to one note object.
 */
package de.selvivo.android.app.presentation.home.notes;

import android.view.View;

import notemodel.NoteItem;

public final class NotesItemClickListener implements View.OnClickListener {
    public final NotesAdapter adapter;
    public final NoteItem note;

    public NotesItemClickListener(NotesAdapter adapter, NoteItem note) {
        this.adapter = adapter;
        this.note = note;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NotesAdapter.onNoteClicked(this.adapter, this.note);
    }
}

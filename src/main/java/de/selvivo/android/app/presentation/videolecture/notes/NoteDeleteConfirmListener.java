/*
 * Dialog button handler that reports the captured Note to NotesFragment.onDeleteConfirmed on any
 * click. Neither the dialog nor the button value is read, and this handler does not dismiss the
 * dialog.
 */
package de.selvivo.android.app.presentation.videolecture.notes;

import android.content.DialogInterface;

import de.selvivo.android.model.Note;

public final class NoteDeleteConfirmListener implements DialogInterface.OnClickListener {

    public final Note note;
    public final NotesFragment owner;


    public NoteDeleteConfirmListener(Note note, NotesFragment fragment) {
        this.note = note;
        this.owner = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int value) {
        this.owner.onDeleteConfirmed(this.note);
    }
}

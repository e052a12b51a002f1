/*
 * Dialog button listener that passes its note to the adapter's confirmDelete, whichever button was
 * pressed. The adapter is both the receiver and the first argument.
 */
package de.selvivo.android.app.presentation.patientnotes;

import android.content.DialogInterface;

import app.notes.PatientNote;

public final class NoteDeleteClickListener implements DialogInterface.OnClickListener {
    public final PatientNotesAdapter handler;
    public final PatientNote note;

    public NoteDeleteClickListener(PatientNotesAdapter handler, PatientNote note) {
        this.handler = handler;
        this.note = note;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.handler.confirmDelete(this.handler, this.note);
    }
}

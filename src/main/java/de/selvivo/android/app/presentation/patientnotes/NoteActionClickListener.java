/*
 * On click, opens the adapter's menu for one note, passing the adapter, the view holder and the
 * note captured when the listener was made.
 */
package de.selvivo.android.app.presentation.patientnotes;

import android.view.View;

import app.notes.PatientNote;

public final class NoteActionClickListener implements View.OnClickListener {
    public final PatientNotesAdapter handler;
    public final PatientNotesAdapter.NoteViewHolder action;
    public final PatientNote note;

    public NoteActionClickListener(PatientNotesAdapter handler, PatientNotesAdapter.NoteViewHolder action, PatientNote note) {
        this.handler = handler;
        this.action = action;
        this.note = note;
    }

    @Override
    public final void onClick(View view) {
        PatientNote note = this.note;
        // The adapter is passed as both the receiver and the first argument.
        this.handler.showMenu(this.handler, this.action, note);
    }
}

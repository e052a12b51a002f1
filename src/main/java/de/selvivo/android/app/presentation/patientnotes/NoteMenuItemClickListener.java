/*
 * Popup menu listener that hands each chosen item, together with its note, to the adapter's
 * handleMenuItem.
 */
package de.selvivo.android.app.presentation.patientnotes;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.notes.PatientNote;

public final class NoteMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final PatientNotesAdapter handler;
    public final PatientNote note;

    public NoteMenuItemClickListener(PatientNotesAdapter handler, PatientNote note) {
        this.handler = handler;
        this.note = note;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        handler.handleMenuItem(handler, note, item);
        // Returning true reports the click as consumed, so the menu does no further handling.
        return true;
    }
}

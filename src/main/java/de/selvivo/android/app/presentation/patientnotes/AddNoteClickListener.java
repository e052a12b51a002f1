/*
 * Forwards a click on its view to the held PatientNotesFragment's clearSelection; the clicked view
 * itself is not used.
 */
package de.selvivo.android.app.presentation.patientnotes;

import android.view.View;

public final class AddNoteClickListener implements View.OnClickListener {
    public final PatientNotesFragment fragment;

    public AddNoteClickListener(PatientNotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.clearSelection();
    }
}

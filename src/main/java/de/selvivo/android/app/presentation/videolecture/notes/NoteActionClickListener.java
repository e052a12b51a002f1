/*
 * Click listener that hands the binding captured at construction to NotesFragment.onAddNoteClick.
 * The clicked View is not read, so the same call is made whichever view fires it.
 */
package de.selvivo.android.app.presentation.videolecture.notes;

import app.ui.binding.FragmentLectureNotesBinding;

import android.view.View;

public final class NoteActionClickListener implements View.OnClickListener {

    public final NotesFragment owner;
    public final FragmentLectureNotesBinding note;

    public NoteActionClickListener(NotesFragment owner, FragmentLectureNotesBinding note) {
        this.owner = owner;
        this.note = note;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onAddNoteClick(this.note);
    }
}

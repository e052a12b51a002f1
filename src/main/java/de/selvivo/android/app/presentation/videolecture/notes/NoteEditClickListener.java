/*
 * Click listener that passes the binding captured at construction to NotesFragment.onSendClick;
 * the clicked View is ignored. The constructor takes the fragment first and the binding second.
 */
package de.selvivo.android.app.presentation.videolecture.notes;

import app.ui.binding.FragmentLectureNotesBinding;

import android.view.View;

public final class NoteEditClickListener implements View.OnClickListener {

    public final FragmentLectureNotesBinding note;
    public final NotesFragment owner;


    public NoteEditClickListener(NotesFragment fragment, FragmentLectureNotesBinding note) {
        this.note = note;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onSendClick(this.note);
    }
}

package de.selvivo.android.app.presentation.patientnotes;

/**
 * The navigation actions that lead away from the patient notes list.
 */
public final class PatientNotesFragmentDirections {
    private PatientNotesFragmentDirections() {
    }

    /**
     * To the note form; without setNoteId the form opens a new note (id 0).
     */
    public static ActionPatientNotesToNoteData actionPatientNotesToNoteData() {
        return new ActionPatientNotesToNoteData(0);
    }
}

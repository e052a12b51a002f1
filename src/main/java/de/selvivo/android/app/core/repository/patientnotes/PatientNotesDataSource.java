/*
 * Declares patient-note operations: loading and fetching notes, saving, updating and deleting a
 * note, and renaming a note list, each reporting through Function1 callbacks.
 */
package de.selvivo.android.app.core.repository.patientnotes;

import android.content.Context;

import app.notes.PatientNote;
import app.notes.PatientNoteData;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public interface PatientNotesDataSource {
    void updateNote(PatientNoteData patientNoteData, Function1<? super PatientNoteData, Unit> onSuccess, Function1<? super Throwable, Unit> onFailure);

    void loadNotes(Context context, Function1<? super List<PatientNote>, Unit> function1);

    /**
     * This takes api before success, with the list id last, while renameNoteList takes success
     * before api. A caller switching between the two must swap the callbacks.
     */
    void renameNoteListAsync(Function1<Object, Unit> api, Function1<Object, Unit> success, int listId);

    void saveNote(PatientNoteData noteData, Function1<? super PatientNoteData, Unit> listener, Function1<? super Throwable, Unit> errorListener);

    /**
     * Like loadNotes, this takes no failure callback.
     */
    void deleteNote(PatientNoteData patientNoteData, Function1<? super PatientNoteData, Unit> function1);

    void loadNotesForCourse(String courseId, Function1<? super List<PatientNote>, Unit> function1);

    void renameNoteList(Function1<Object, Unit> success, Function1<Object, Unit> api, int userList);

    void fetchNotes(Context context, Function1<? super List<PatientNote>, Unit> successHandler, Function1<? super Throwable, Unit> function1);
}

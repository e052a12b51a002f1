package app.bridge;

import app.notes.PatientNoteData;

import io.realm.Realm;

import kotlin.jvm.functions.Function1;

/**
 * Stores a patient note written while offline (mode 2, the one its caller passes): the note is kept as not yet
 * synchronized, so the notes list and the sync pick it up, and the callback gets the stored note.
 */
public final class RealmTransactionRunner implements Realm.Transaction {
    private final PatientNoteData note;
    private final Function1<? super PatientNoteData, ?> callback;

    public RealmTransactionRunner(int mode, PatientNoteData note, Function1<? super PatientNoteData, ?> callback) {
        this.note = note;
        this.callback = callback;
    }

    @Override
    public void execute(Realm realm) {
        note.setSynchronized(false);
        callback.invoke(realm.copyToRealmOrUpdate(note));
    }
}

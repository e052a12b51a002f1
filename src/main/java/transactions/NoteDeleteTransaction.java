package transactions;

import de.selvivo.android.model.Note;

import io.realm.Realm;

/**
 * Removes the local note with the given id, once the back end has answered that it no longer
 * knows it. The second argument is the kind of removal the callers pass (2, a note whose edit
 * failed); there is no other kind.
 */
public final class NoteDeleteTransaction implements Realm.Transaction {
    private final String noteId;

    public NoteDeleteTransaction(String noteId, int kind) {
        this.noteId = noteId;
    }

    @Override
    public void execute(Realm realm) {
        Note note = Note.getNote(realm, noteId);
        if (note != null) {
            note.deleteFromRealm();
        }
    }
}

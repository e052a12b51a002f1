package transactions;

import de.selvivo.android.model.Note;

import io.realm.Realm;

/**
 * Writes a note the server has answered for: either merges the server's copy into the stored note
 * (see Note.updateAndCopy), or marks the stored note with the local id synchronized.
 */
public final class NoteUpdateTransaction implements Realm.Transaction {
    private final Note note;
    private final Note update;
    private final String noteId;

    public NoteUpdateTransaction(Note note, Note update) {
        this.note = note;
        this.update = update;
        this.noteId = null;
    }

    public NoteUpdateTransaction(String noteId) {
        this.note = null;
        this.update = null;
        this.noteId = noteId;
    }

    @Override
    public void execute(Realm realm) {
        if (noteId == null) {
            Note.updateAndCopy(note, update, realm);
            return;
        }
        Note stored = Note.getNote(realm, noteId);
        if (stored != null) {
            stored.setSynchronized(true);
        }
    }
}

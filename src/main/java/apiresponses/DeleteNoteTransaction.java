/*
 * Deletes the locally stored note whose id was given at construction, after logging its content at
 * debug level.
 */
package apiresponses;

import android.util.Log;

import de.selvivo.android.model.Note;
import de.selvivo.android.service.api.ApiService;

import io.realm.Realm;

public final class DeleteNoteTransaction implements Realm.Transaction {
    public final int noteId;

    public DeleteNoteTransaction(int noteId) {
        this.noteId = noteId;
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm realm) {
        Note note = Note.getNote(realm, this.noteId);
        if (note != null) {
            // The content is read before deleteFromRealm because a deleted Realm object can no
            // longer be accessed.
            Log.d("ApiService", "Deleted note: " + note.getContent());
            note.deleteFromRealm();
        }
    }
}

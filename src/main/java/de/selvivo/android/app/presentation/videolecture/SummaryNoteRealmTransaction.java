/*
 * Wraps a Realm write that updates a note. Execute calls
 * SummaryNoteActivity.updateNoteInRealm$lambda$5 with the held activity, note id and Realm.
 */
package de.selvivo.android.app.presentation.videolecture;

import io.realm.Realm;

public final class SummaryNoteRealmTransaction implements Realm.Transaction {
    public final SummaryNoteActivity activity;
    public final String noteId;
    public final Realm realm;

    public SummaryNoteRealmTransaction(SummaryNoteActivity summaryNoteActivity, String noteId, Realm realm) {
        this.activity = summaryNoteActivity;
        this.noteId = noteId;
        this.realm = realm;
    }

    @Override
    public final void execute(Realm realm) {
        // The Realm stored at construction is passed on, not the one Realm hands to execute.
        SummaryNoteActivity.updateNoteInRealm$lambda$5(this.activity, this.noteId, this.realm);
    }
}

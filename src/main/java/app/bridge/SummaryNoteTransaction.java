/*
 * Realm transaction that delegates to SummaryNoteActivity.deleteNote, passing both the Realm
 * captured at construction and the one passed to execute.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import de.selvivo.android.app.presentation.videolecture.SummaryNoteActivity;

import io.realm.Realm;

import com.google.android.exoplayer2.util.ListenerSet;

public final class SummaryNoteTransaction implements ListenerSet.Event, Realm.Transaction {
    public final Object activity;
    public final Object realm;

    public SummaryNoteTransaction(Object activity, Object realm) {
        this.activity = activity;
        this.realm = realm;
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    /**
     * Both fields are cast on each run, so wrong types fail with ClassCastException only when the
     * transaction executes.
     */
    @Override
    public final void execute(Realm realm) {
        ((SummaryNoteActivity) this.activity).deleteNote((Realm) this.realm, realm);
    }
}

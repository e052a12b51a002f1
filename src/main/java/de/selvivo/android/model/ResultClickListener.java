package de.selvivo.android.model;

import io.realm.Realm;

/**
 * Marks the download queue entry with the given uId as completed when the transaction executes.
 */
public final class ResultClickListener implements Realm.Transaction {
    public final String uId;

    public ResultClickListener(String uId) {
        this.uId = uId;
    }

    @Override
    public final void execute(Realm realm) {
        DownloadQueue.markCompletedInTransaction(realm, uId);
    }
}

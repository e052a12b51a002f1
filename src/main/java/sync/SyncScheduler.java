package sync;

import android.content.ContentResolver;
import android.os.Bundle;

/**
 * Starts the app's sync adapter (selvivo.sync.SelvivoSyncAdapter), which sends the progress,
 * answers, notes and comments kept on the device to the back end.
 */
public final class SyncScheduler {
    private static final String AUTHORITY = "de.selvivo.android.wup.provider";

    private SyncScheduler() {
    }

    /**
     * Asks the system to sync now, for every account that syncs the app's data.
     */
    public static void requestSync() {
        Bundle extras = new Bundle();
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        ContentResolver.requestSync(null, AUTHORITY, extras);
    }
}

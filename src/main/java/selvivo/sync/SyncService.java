package selvivo.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the system binds to run the app's sync adapter for the authority
 * de.selvivo.android.wup.provider (declared in the manifest with @xml/syncadapter): it hands over the
 * binder of the SelvivoSyncAdapter it creates.
 */
public final class SyncService extends Service {
    private SelvivoSyncAdapter syncAdapter;

    @Override
    public void onCreate() {
        super.onCreate();
        syncAdapter = new SelvivoSyncAdapter(getApplicationContext());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }
}

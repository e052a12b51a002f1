/*
 * Broadcast receiver that first fills its own fields through the app component on each broadcast,
 * then checks for an unmetered network. When one is up, it notifies observers of the sync content
 * URI, requests a sync and refreshes the download queue. The connection flag is posted on the
 * EventBus in both cases.
 */
package de.selvivo.android.config.receivers;

import selvivo.sync.SelvivoSyncAdapter;
import sync.SyncScheduler;

import app.download.LectureDownloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.selvivo.android.SelvivoApplication;

import org.greenrobot.eventbus.EventBus;

/**
 * {@link ConnectionChangeReceiver} listens for the changes in the device
 * connectivity and produces events when the connection status has changed.
 */

public class ConnectionChangeReceiver extends BroadcastReceiver {

    LectureDownloader syncService;

    SelvivoApplication application;

    @Override
    public final void onReceive(Context context, Intent intent) {
        ((SelvivoApplication) context.getApplicationContext()).getAppComponent().injectConnectionChangeReceiver(this);
        // This relies on the injection call above; application and syncService are only assigned
        // through ConnectionChangeReceiverInjector.
        boolean connected = application.isUnmeteredNetworkConnected();
        if (connected) {
            context.getContentResolver()
                   .notifyChange(SelvivoSyncAdapter.CONTENT_URI, null);

            SyncScheduler.requestSync();
            syncService.refreshQueue();
        }
        // This is posted for both true and false, so subscribers also learn when only a metered or
        // no network remains.
        EventBus.getDefault().post(new ConnectionEvent(connected));
    }

    public final class ConnectionEvent {
        private final boolean connected;


        public final boolean getConnected() {
            return this.connected;
        }

        public ConnectionEvent(boolean connected) {
            this.connected = connected;
        }
    }
}

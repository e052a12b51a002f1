/*
 * Static setters that write ConnectionChangeReceiver's package-private fields, supplying the
 * application and LectureDownloader that onReceive reads.
 */
package de.selvivo.android.config.receivers;

import app.download.LectureDownloader;

import de.selvivo.android.SelvivoApplication;

public final class ConnectionChangeReceiverInjector {
	public static void injectApplication(ConnectionChangeReceiver receiver, SelvivoApplication application) {
		receiver.application = application;
	}

	public static void injectSyncService(ConnectionChangeReceiver receiver, LectureDownloader syncService) {
		receiver.syncService = syncService;
	}
}

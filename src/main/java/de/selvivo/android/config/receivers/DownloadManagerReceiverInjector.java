/*
 * Static setter that writes DownloadManagerReceiver's package-private downloadQueue, which
 * onReceive and stopDownload use.
 */
package de.selvivo.android.config.receivers;

import app.download.DownloadQueueManager;

public final class DownloadManagerReceiverInjector {
	public static void injectDownloadQueue(DownloadManagerReceiver receiver, DownloadQueueManager downloadQueue) {
		receiver.downloadQueue = downloadQueue;
	}
}

/*
 * Broadcast receiver that settles a lecture download once the system DownloadManager reports one
 * complete. It takes the DOWNLOADING lecture, falling back to a PAUSED one, queries
 * DownloadManager by that lecture's last download id and branches on the status. On success it
 * marks the lecture completed in Realm, copies the file if external storage is not mounted, and
 * moves the queue on. On failure, a missing row or any exception, it deletes the lecture's
 * download instead.
 */
package de.selvivo.android.config.receivers;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import app.download.MarkCompletedTransaction;

import app.download.DownloadQueueManager;
import app.download.QueuedLectureDownloader;
import event.DownloadCompleteEvent;
import app.prefs.FileUtils;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.User;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class DownloadManagerReceiver extends BroadcastReceiver {
    private static final String TAG = DownloadManagerReceiver.class.getSimpleName();
    public static final int UNSET = 0;

    /**
     * Assigned through DownloadManagerReceiverInjector by the component call at the start of
     * onReceive.
     */
    DownloadQueueManager downloadQueue;

    @Override
    public final void onReceive(Context context, Intent intent) {
        ((SelvivoApplication) context.getApplicationContext()).getAppComponent().injectDownloadManagerReceiver(this);
        // Other actions are ignored. The completion event is posted before any lookup, so
        // subscribers receive it even when no lecture matches.
        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            EventBus.getDefault().post(new DownloadCompleteEvent());
            System.gc();
            // A DOWNLOADING lecture takes precedence. A PAUSED one is used only when none is
            // downloading, and with neither the broadcast is dropped.
            Lecture downloadingLecture = QueuedLectureDownloader.findLectureByState(DownloadState.DOWNLOADING);
            if (downloadingLecture == null) {
                downloadingLecture = QueuedLectureDownloader.findLectureByState(DownloadState.PAUSED);
            }
            if (downloadingLecture == null) {
                return;
            }
            Cursor cursor = null;
            try {
                DownloadManager.Query query = new DownloadManager.Query();
                // Filtering by a single id leaves at most one row in the cursor.
                query.setFilterById(downloadingLecture.getLastDownloadId());
                DownloadManager downloadManager = downloadQueue.getDownloadManager();
                if (downloadManager != null) {
                    cursor = downloadManager.query(query);
                    // An empty cursor means DownloadManager has no row for that id, which is
                    // handled like a failure.
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        int status = cursor.getInt(columnIndex);

                        // Other statuses, such as pending or running, fall through with no action.
                        if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            Realm realm = Realm.getDefaultInstance();
                            // The Realm is closed on both paths; when the transaction throws, it
                            // is closed before the rethrow, and any close error is attached as
                            // suppressed.
                            try {
                                realm.executeTransaction(new MarkCompletedTransaction(downloadingLecture));
                            } catch (Throwable $ex) {
                                try {
                                    realm.close();
                                } catch (Throwable $ex2) {
                                    $ex.addSuppressed($ex2);
                                }
                                throw $ex;
                            }
                            realm.close();

                            Log.d(TAG, "Download completed for :" + downloadingLecture.getUId() + "UID:" + downloadingLecture.getUId() + " T:" + downloadingLecture.getNormalizedTitle());
                            // A RuntimeException from the copy is logged, and the queue still
                            // advances afterwards.
                            if (!FileUtils.isExternalStorageMounted()) {
                                try {
                                    moveDownloadedFile(context, cursor, downloadingLecture);
                                } catch (RuntimeException e) {
                                    Log.e(TAG, "Error while transfering downloaded file.", e);
                                }
                            }

                            Log.d(TAG, "Stop running download process");
                            downloadQueue.stopCurrentDownload();
                            downloadQueue.processQueue();
                        } else if (status == DownloadManager.STATUS_FAILED) {
                            Log.d(TAG, "Failed download " + downloadingLecture.getNormalizedTitle());
                            stopDownload(downloadQueue, downloadingLecture);
                        }
                    } else {
                        stopDownload(downloadQueue, downloadingLecture);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "", e);
                stopDownload(downloadQueue, downloadingLecture);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Deletes the lecture's download by uid, stops the current download and reprocesses the queue;
     * a null queue makes it a no-op.
     */
    private static void stopDownload(DownloadQueueManager downloadQueue, Lecture lecture) {
        if (downloadQueue != null) {
            downloadQueue.deleteDownload(lecture.getUId());
            downloadQueue.stopCurrentDownload();
            downloadQueue.processQueue();
        }
    }

    /**
     * Copies the file named in the current cursor row's COLUMN_LOCAL_FILENAME to
     * FileUtils.getDownloadFile for the current user, with the lecture uid given for both id
     * arguments. An IOException is logged at debug level and not rethrown.
     */
    private static void moveDownloadedFile(Context context, Cursor cursor, Lecture lecture) {
        String fileName = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
        try {
            String userId = User.currentUser() != null ? User.currentUser().getUId() : "";
            File outputFile = FileUtils.getDownloadFile(context, userId, lecture.getUId(), lecture.getUId());
            File inputFile = new File(fileName);
            FileUtils.copyFile(inputFile, outputFile);
        } catch (IOException e) {
            Log.d(TAG, "Error while transfering downloaded file.", e);
        }
    }
}

package app.download;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.presentation.billing.DialogDismissListener;
import de.selvivo.android.model.DownloadQueue;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.lecture.download.DownloadManagerState;

import event.DownloadManagerStateEvent;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import app.prefs.AppSharedPreferences;
import app.prefs.FileUtils;
import app.prefs.MessageHelper;
import org.greenrobot.eventbus.EventBus;

/**
 * This class is responsible for downloading lecture files.
 * The main job:
 * - insert lectures into DownloadQuerry,
 * - delete lecture from DownloadQuerry,
 * - run queue if needed
 */
public final class LectureDownloader {

    /**
     * Log tag taken from the runtime class name.
     */
    private final String tag = this.getClass().getSimpleName();

    /* package */ SelvivoApplication app;
    /* package */ AppSharedPreferences prefs;
    /* package */ MessageHelper dialogs;
    /* package */ DownloadQueueManager manager;
/**
     * This function is responsible for coordination of all download
     * action.
     *
     * @param lecture Lecture instance to download.
     * */
public final boolean downloadLecture(Context context, final Lecture lecture) {
    // Returns true only when the lecture was queued directly. The mobile-data prompt path and the
    // offline path both return false, even if the user later confirms the prompt.
    boolean status = false;
        if (this.app.isNetworkAvailable()) {
            // Queue at once on an unmetered connection, or when downloads are not restricted to
            // Wi-Fi. Otherwise ask before using mobile data.
            if (this.app.getUnmeteredState() || (!this.prefs.isDownloadOnlyOnWifi())) {
                status = this.queueDownload(context, lecture);
            } else {
                // Warn users that we are going to used Mobile network
                new AlertDialog.Builder(context)
                        .setTitle(context.getResources().getString(R.string.wifi_dialog_title))
                        .setMessage(context.getResources().getString(R.string.wifi_dialog_text))
                        .setPositiveButton(R.string.yes, new ConfirmClickListener(this, context, lecture))
                        .setNegativeButton(R.string.no, new DialogDismissListener(0))
                        .show();
            }
        } else {
            // Offline: only a dialog is shown and nothing is queued.
            this.dialogs.show(context, context.getResources().getString(R.string.no_internet), context.getResources().getString(R.string.no_internet_for_download));
        }
    return status;
}

    /**
     * Starts the download without the Wi-Fi only restriction.
     */
public static void startDownload(LectureDownloader downloader, Context context, Lecture lecture) {

    // Turns the Wi-Fi only setting off for good, so later calls to downloadLecture skip the
    // mobile-data prompt.
    downloader.prefs.disableDownloadOnlyOnWifi();

    // Running or paused downloads are requeued, and the given lecture is queued as well.
    downloader.resumeQueued(context);
    downloader.queueDownload(context, lecture);
    EventBus.getDefault().post(new DownloadManagerStateEvent(-1, DownloadManagerState.PENDING));
}

    /**
     * Simply starts to download all running and paused lectures again.
     */
public static void resumeDownloads(LectureDownloader downloader, Context context) {
    downloader.resumeQueued(context);
    EventBus.getDefault().post(new DownloadManagerStateEvent(-1, DownloadManagerState.PENDING));
}
/**
     * Resume all queued directly, without any conditions
     */
private boolean resumeQueued(Context context) {
    // Only the first DOWNLOADING lecture and the first PAUSED lecture are requeued; any others
    // stay as they are. Returns true if either was found.
    boolean started = false;
    List<Lecture> alreadyInProgress = QueuedLectureDownloader.findLecturesByState(DownloadState.DOWNLOADING);
    List<Lecture> pausedLectures = QueuedLectureDownloader.findLecturesByState(DownloadState.PAUSED);
    if (alreadyInProgress != null && !alreadyInProgress.isEmpty()) {
        Lecture lecture = alreadyInProgress.get(0);
        // Deleting first resets the lecture's download state and removes its files, so the
        // requeued download starts from scratch.
        this.manager.deleteDownload(lecture.getUId());
        // add lecture to queue again
        this.queueDownload(context, lecture);

        started = true;
    }

    if (pausedLectures != null && !pausedLectures.isEmpty()) {
        Lecture l = pausedLectures.get(0);
        this.manager.deleteDownload(l.getUId());
        // For a paused lecture, the current queue entry is also stopped before requeueing.
        this.manager.stopCurrentDownload();
        this.queueDownload(context, l);
        started = true;
    }
    return started;
}

/**
 * Returns false when the queue limit is reached or storage is short, and true otherwise.
 */
private Boolean queueDownload(Context context, Lecture lecture) {
    Boolean status = null;
    // check how many lectures are already in
    // to prevent overenrolling
    List<Lecture> alreadyInProgress = QueuedLectureDownloader.findLecturesByState(DownloadState.DOWNLOADING);
    // At most 10 downloads may be pending, and a running lecture counts as one more. Example: 9
    // incomplete queue entries plus a running lecture make 10, so the new lecture is refused.
    int downloadLimitation = 10;
    int downloadCount;
    // get count of all in queue
    try (Realm realm = Realm.getDefaultInstance();) {
        downloadCount = realm.where(DownloadQueue.class)
                .equalTo("completed", false).findAll().size();
    }
    // if there is alreadyInProgress lecture + the ones
    // in queue then stop the new enrollment
    if (alreadyInProgress != null && !alreadyInProgress.isEmpty()) {
        downloadCount++;
    }
    if (downloadCount < downloadLimitation) {
        double totalSpaceNeeded = 0;
        // check all lecture which are downloaded or scheduled for download
        // plus  the new one (which will be downloaded), to see, if there is
        // free enough space to download
        List<Lecture> lectures = new ArrayList<>();

        RealmResults<Lecture> downloading = QueuedLectureDownloader.findLecturesByState(DownloadState.DOWNLOADING);
        RealmResults<Lecture> inQueue = QueuedLectureDownloader.findLecturesByState(DownloadState.INQUEUE);
        lectures.addAll(downloading);
        lectures.addAll(inQueue);
        if (lecture != null) {
            lectures.add(lecture);
        }
        if (!lectures.isEmpty()) {
            for (Lecture lecture1 : lectures) {
                // Sizes of zero or less are skipped, because their logarithm is undefined.
                if (lecture1.getFileSize() > 0) {
                    double size = (double) lecture1.getFileSize();
                    // Each size is converted from bytes to MiB. A 5,242,880-byte file adds 5 and a
                    // 512,000-byte file adds about 0.49.
                    totalSpaceNeeded += size / (1024 * 1024);
                }
            }
        }
        StatFs stat;
        // Free space is measured on external storage when it is mounted, and on the data partition
        // otherwise.
        if (FileUtils.isExternalStorageMounted()) {
            stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        } else {
            stat = new StatFs(Environment.getDataDirectory().getPath());
        }
        // Free space in MiB. Example: 4096-byte blocks × 262,144 free blocks give 1024.
        long megAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong() / (1024 * 1024);
        // At least 200 must remain after all downloading, queued and new lectures are counted.
        if (megAvailable - totalSpaceNeeded < 200) {
            Log.d(tag, "No space");
            this.dialogs.show(context, context.getResources().getString(R.string.no_space_header),
                    context.getResources().getString(R.string.download_notification_no_space));
            status = false;
        } else {
            String uId = lecture.getUId();
            // With a null uId nothing is inserted, and deleteDownload(null) only posts its start
            // event. The method still returns true.
            if (uId != null) {
                DownloadQueue.insert(uId);
                // Processing right after the insert lets the new entry start at once when nothing
                // else is active.
                this.manager.processQueue();
            } else {
                this.manager.deleteDownload(uId);
            }
            status = true;
        }
    } else {
        new MessageHelper().show(context, context.getResources().getString(R.string.no_space_header),
                context.getResources().getString(R.string.course_due_to_limitation));
        status = false;
    }
    return status;
}

public final void deleteLecture(final Lecture lecture) {
    // Cancels the download, removes the lecture's files and queue entry, then moves on to the next
    // queued item.
    this.manager.deleteDownload(lecture.getUId());
}

/**
 * Restores completed downloads from the internal storage, removes downloads of missing lectures,
 * duplicated learning materials and empty lecture folders.
 */
public final void cleanupDownloads() {
User user = this.app.getCurrentUser();
if (user != null) {
    DownloadQueueManager manager = this.manager;
    String userUid = user.getUId();
    RealmResults<Lecture> lectures = Realm.getDefaultInstance().where(Lecture.class)
            .equalTo("downloadState", DownloadState.COMPLETED.getDownloadStateCode()).findAll();
    Log.d("b", "Download lectures are:" + (lectures != null ? lectures.size() : null));
    if (lectures != null && !lectures.isEmpty()) {
        for (Lecture lecture : lectures) {
            // A COMPLETED lecture whose file is missing is restored from the app's internal data
            // directory when a copy exists there.
            File file = FileUtils.getDownloadFile(manager.application, userUid, lecture.getUId(), lecture.getNormalizedTitle());
            if (!file.exists()) {
                // look for the file on the internal storage
                String separator = File.separator;
                String internalDir = String.format("%s%sdata%s%s%s%s%s", Environment.getDataDirectory(), separator,
                        separator, manager.application.getPackageName(), separator, "selvivo-final-downloads", separator);
                File internalFile = new File(String.format("%s%s%s%s%s%s", internalDir, userUid, separator,
                        lecture.getUId(), separator, lecture.getNormalizedTitle()));
                if (internalFile.exists()) {
                    Log.d("b", "File exists on internal storage. Copy to external:" + internalFile.getAbsolutePath());
                    try {
                        FileUtils.copyFile(internalFile, file);
                    } catch (IOException e) {
                        Log.d("b", "Error while transfering downloaded file.", e);
                    }
                    // After a copy attempt, whether it failed or not, the lecture is not logged as
                    // deleted by the user.
                    continue;
                }
                // Found in neither place: the lecture stays COMPLETED here, and only the
                // availability check below can remove it.
                Log.d("b", "File is deleted by user.");
            }
        }
        List<String> uIds = new ArrayList<>();
        for (Lecture lecture : lectures) {
            uIds.add(lecture.getUId());
        }
        // delete downloads of lectures reported as missing
        manager.lectureRepository.checkLecturesAvailability(new RemoveMissingCallback(manager, lectures), uIds);
    }
    SelvivoApplication application = manager.application = SelvivoApplication.getInstance();
    File materialsDir = application.getExternalFilesDir(String.format("%s%s%s%s%s", "selvivo-final-downloads",
            File.separator, userUid, File.separator, "learning-materials"));
    if (materialsDir != null && materialsDir.exists()) {
        File[] files = materialsDir.listFiles();
        if (files != null) {
            for (File file : files) {
                int dotIndex = file.getName().lastIndexOf(".");
                String baseName = dotIndex >= 0 ? file.getName().substring(0, dotIndex) : file.getName();
                // A base name with a hyphen and a trailing digit counts as a duplicate and is
                // deleted. Example: "notes-2.pdf" gives "notes-2", which is deleted.
                if (Pattern.compile("-.*\\d$").matcher(baseName).find()) {
                    Log.d("http", "Delete duplicated file:" + file.getName());
                    file.delete();
                }
            }
        }
    }
    File userDir = new File(String.format("%s%s%s",
            FileUtils.getDownloadDirectory(manager.application, "selvivo-final-downloads"), File.separator, userUid));
    if (userDir.exists()) {
        File[] dirs = userDir.listFiles();
        if (dirs != null) {
            for (File dir : dirs) {
                // Only empty subdirectories, or ones that cannot be listed, are removed.
                if (dir.listFiles() == null || dir.listFiles().length == 0) {
                    dir.delete();
                }
            }
        }
    }
}
}

public final void refreshQueue() {
    this.manager.processQueue();
}

}

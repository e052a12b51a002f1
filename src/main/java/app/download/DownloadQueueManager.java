/*
 * Coordinates the persisted download queue with the lecture states stored in Realm. processQueue
 * reads uncompleted DownloadQueue rows and the downloading, paused and preparing lectures. It then
 * either runs the QueuedLectureDownloader on a single-thread executor, schedules progress polling
 * for an active lecture, or stops the current queue entry when nothing is pending. deleteDownload
 * cancels a lecture, resets its data, deletes its files and then calls processQueue again.
 * checkLoginExpiry applies 12-day and 14-day thresholds to the last server login. All fields are
 * injected after construction, so no method may run before the factory has filled them.
 */
package app.download;

import android.app.DownloadManager;
import android.util.Log;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.lecture.LectureDataSource;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.model.DownloadQueue;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.LearnMaterial;
import de.selvivo.android.model.User;
import de.selvivo.android.module.lecture.download.DownloadManagerState;

import event.DownloadManagerStateEvent;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import login.LoginDaysEvent;

import app.data.mapping.EventTriggerAction;
import mapping.ResetDownloadTransaction;

import app.prefs.AppSharedPreferences;
import app.prefs.CrashReportHandler;
import app.prefs.FileUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Manages download queue.
 */
public final class DownloadQueueManager implements DownloadQueueView {

    /**
     * Used as the id in state events that concern no particular download.
     */
    public static final int NO_ID = 0;

    /** Runs the queued downloads. */
    /* package */ QueuedLectureDownloader downloadHelper;
    /** Configuration/settings object. */
    /* package */ AppSharedPreferences settings;
    /** Manages application-wide states. */
    /* package */ SelvivoApplication application;

    /* package */ ActivityMediator sessionManager;
    /** Provides the lectures for downloads. */
    /* package */ LectureDataSource lectureRepository;


    /**
     * One worker thread, so downloader runs and copy tasks run one at a time in submission order.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    public DownloadQueueManager() {
        // Replaces the process-wide default handler each time a manager is created. The
        // application field is injected only after this constructor, so the instance is used.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(SelvivoApplication.getInstance()));
    }

    /**
     * Aborts the given lecture download.
     */
    public final void deleteDownload(final String lectureId) {

        // Posted before the null check, so a null lectureId yields a start event but no DELETED
        // event.
        DownloadManagerStateEvent event = new DownloadManagerStateEvent(NO_ID,
                DownloadManagerState.DELETE_STARTS);
        EventBus.getDefault().post(event);

        if (lectureId != null) {

            try (Realm realm = Realm.getDefaultInstance()) {

                // The queue entry is marked completed first, so the processQueue call at the end
                // no longer counts this lecture as pending.
                DownloadQueue.setCompletedDownload(lectureId);
                Lecture lecture = Lecture.getLecture(realm, lectureId);

                // A last download id of zero means no DownloadManager request was recorded, so
                // there is nothing to remove or stop.
                if (lecture.getLastDownloadId() != 0) {

                    // Use DownloadManager API if it is available.
                    if (this.downloadHelper.isDownloadManagerEnabled()) {
                        this.getDownloadManager().remove(lecture.getLastDownloadId());
                    }

                    // The shared downloader is stopped only when this lecture is DOWNLOADING or
                    // PREPARING. A paused lecture only has its request removed.
                    if (  lecture.getDownloadState() == DownloadState.DOWNLOADING ||
                            lecture.getDownloadState() == DownloadState.PREPARING) {

                        Log.d("b", "Current downloading lecture is cancelled");
                        this.downloadHelper.stop();
                    }

                }

                // reset the lecture's download data
                realm.executeTransaction(new ResetDownloadTransaction(lecture));

                // clear downloaded files
                User user = User.currentUser();
                // The directory string is joined straight to the user uid, then a separator and
                // the lecture uid. For example, directory D, user u1 and lecture L7 give D
                // followed by u1/L7. Without a current user the uid part is empty.
                String lectureDir = String.format(Locale.US, "%s%s%s%s",
                        FileUtils.getDownloadDirectory(this.application, "selvivo-final-downloads"),
                        user != null ? user.getUId() : "", File.separator, lecture.getUId()
                );
                FileUtils.deleteRecursively(new File(lectureDir));

                // remove associated LearnMaterial files, if not used by other lectures
                List<LearnMaterial> learnMaterials = lecture.getLearnMaterials();
                if (learnMaterials != null) {

                    for (LearnMaterial resource : learnMaterials) {

                        File resourceFile = resource.getDownloadedMedia(this.application, user != null ? user.getUId() : "");

                        // Finds another lecture, with a different uId, that is COMPLETED and lists
                        // a learn material with the same name. findFirst yields null when there is
                        // none.
                        Lecture usedOtherLecture = realm.where(Lecture.class)
                                .notEqualTo("uId", lecture.getUId())
                                .equalTo("downloadState", DownloadState.COMPLETED.getDownloadStateCode())
                                .equalTo("learnMaterials.name", resource.getName())
                                .findFirst();

                   // A shared material file survives as long as some other completed lecture still
                   // refers to it by name.
                   if (usedOtherLecture == null && resourceFile.exists()) {
                            resourceFile.delete();
                        }

                    }

                }

                event = new DownloadManagerStateEvent(NO_ID, DownloadManagerState.DELETED);
                EventBus.getDefault().post(event);

                // Re-running the queue lets the next pending entry start once the cancelled one is
                // marked completed.
                this.processQueue();

            }

        }

    }

    /**
     * Checks whether the user was logged in for too long and if we should force them to log in again.
     */
    public final void checkLoginExpiry() {

        // A null or empty stored uid counts as logged out, and the check ends there.
        String userUid = this.settings.getUserUid();

        if (userUid != null && !userUid.isEmpty()) {

            User user = this.application.getCurrentUser();
            if (user != null) {

                Date lastLoginDate = user.getLastServerLoginDate();
                if (lastLoginDate != null) {

                    // Both limits are counted in calendar days from the last server login.
                    // Example: last login on day 0 at noon, and now is day 13 at noon. That is
                    // after the day-12 mark but not after the day-14 mark, so the warning path
                    // runs.
                    final int limit = 12;
                    final int forcedLoginLimit = 14;

                    Calendar cal = Calendar.getInstance();
                    cal.setTime(lastLoginDate);
                    cal.add(Calendar.DATE, limit);

                    Calendar forcedCal = Calendar.getInstance();
                    forcedCal.setTime(lastLoginDate);
                    forcedCal.add(Calendar.DATE, forcedLoginLimit);

                    Calendar now = Calendar.getInstance();
                    // The forced check must come first, because any time past 14 days is also past
                    // 12.
                    if (now.after(forcedCal)) {

                        Log.d("http", "Forced logout go");
                        this.sessionManager.setInForeground(true);

                    } else if (now.after(cal)) {

                        // The warning is skipped once the user has dismissed it for this uid.
                        if (!this.settings.isLoginWarningDismissed(user.getUId()) ) {

                            Calendar start = Calendar.getInstance();
                            start.setTime(lastLoginDate);

                            // The difference in milliseconds is truncated to whole days, so 13
                            // days and 20 hours reports 13.
                            long result = TimeUnit.MILLISECONDS.toDays(Math.abs(now.getTimeInMillis() - start.getTimeInMillis()));
                            Log.d("http", "loginDaysDifference:" + result);
                            // A sticky post keeps the latest day count for subscribers that
                            // register later.
                            EventBus.getDefault().postSticky(new LoginDaysEvent(result));

                        }

                    }

                } else {
                    Log.w("b", "Last login date should not be null");
                }

            }

        } else {
            Log.d("http", "User is not logged in");
        }

    }

    /**
     * Starts the next queued download or sends progress notifications for the current one.
     */
    public final void processQueue() {

        // The downloader's view is reset to this manager on every call, so its callbacks reach the
        // manager that last processed the queue.
        this.downloadHelper.view = this;
        boolean isOnline = this.application.isNetworkAvailable();

        // When offline or without a user, no queue work is done, but the PENDING event at the end
        // is still posted.
        if (isOnline && this.application.getCurrentUser() != null) {

            try (Realm realm = Realm.getDefaultInstance()) {

                // Each of these three lookups yields null when no lecture is in that state.
                Lecture downloadingCourse = realm.where(Lecture.class).equalTo("downloadState", DownloadState.DOWNLOADING.getDownloadStateCode()).findFirst();
                Lecture pausedCourse = realm.where(Lecture.class).equalTo("downloadState", DownloadState.PAUSED.getDownloadStateCode()).findFirst();
                Lecture preparingCourse = realm.where(Lecture.class).equalTo("downloadState", DownloadState.PREPARING.getDownloadStateCode()).findFirst();

                RealmResults<DownloadQueue> oldDownloads = realm
                        .where(DownloadQueue.class)
                        .equalTo("completed", false)
                        .findAll();


                DownloadQueue currentQueue = DownloadQueue.getCurrentQueue();


                Log.d("b", "Pending downloads:" + oldDownloads.size() + ";currentQureue:" + currentQueue);

                // No uncompleted rows at all leads to stopping the current entry instead.
                if (!oldDownloads.isEmpty()) {
                    Log.d("b", "downloadingCourse:" + downloadingCourse);
                    Log.d("b", "pausedCourse:" + pausedCourse);
                    Log.d("b", "preparingCourse" + preparingCourse);

                    // A new download starts only when no queue entry is current and no lecture is
                    // downloading, paused or preparing. If only a preparing lecture exists,
                    // neither a start nor polling happens.
                    if (currentQueue == null && downloadingCourse == null && pausedCourse == null && preparingCourse == null) {
                        Log.d("b", "Start next download");
                        // Because the executor is single-threaded, a second submission waits until
                        // the running downloader returns.
                        this.executor.execute(this.downloadHelper);
                    } else {

                        if (downloadingCourse != null) {
                            Log.d("b", "Send notifications for progress" + downloadingCourse.getLastDownloadId());
                            // Polling is keyed by the DownloadManager id, and a downloading
                            // lecture takes precedence over a paused one.
                            this.downloadHelper.schedulePolling(downloadingCourse.getLastDownloadId());
                        } else if (pausedCourse != null) {
                            Log.d("b", "Send notifications for PAUSED course" + pausedCourse.getLastDownloadId());
                            this.downloadHelper.schedulePolling(pausedCourse.getLastDownloadId());
                        }

                    }

                } else {
                    this.stopCurrentDownload();
                }

            }

        }

        // Posted on every call, whatever branch ran above.
        DownloadManagerStateEvent event = new DownloadManagerStateEvent(NO_ID,
                DownloadManagerState.PENDING);
        EventBus.getDefault().post(event);

    }

    public final void scheduleCopy(String activityId, String dbDir, String lectUid) {
        // The copy task shares the download executor, so it runs after any downloader run already
        // submitted.
        this.executor.execute(new DownloadTask(this.application, activityId, dbDir, lectUid));
    }

    public final DownloadManager getDownloadManager() {
        // Returns null when the downloader reports DownloadManager as disabled, so callers must
        // check before using it.
        return this.downloadHelper.isDownloadManagerEnabled() ? this.downloadHelper.downloadManager : null;
    }

    /**
     * @return The executor to queue a callable with.
     */
    public final ExecutorService getExecutor() {
        // Tasks submitted here are serialized with the downloads and copy tasks on the same
        // thread.
        return this.executor;
    }

    /**
     * Stops the current download.
     */
    public final void stopCurrentDownload() {

        try (Realm realm = Realm.getDefaultInstance()) {

            // Without a current queue entry the method does nothing.
            DownloadQueue download = DownloadQueue.getCurrentQueue();
            Log.d("b", "Stop running current download:" + download);

            if (download != null) {
                // The entry is changed through EventTriggerAction with code 3 inside a write
                // transaction, which Realm requires for changing managed objects.
                realm.executeTransaction(new EventTriggerAction(download, 3));
            }

        }

    }

}

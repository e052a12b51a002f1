/*
 * Gives code in this package one setter for each injected field of DownloadListAdapter; each
 * setter assigns the given object and does nothing else.
 */
package app.ui.adapters;

import app.download.DownloadQueueManager;
import app.prefs.AnalyticsTracker;
import app.prefs.MessageHelper;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.lecture.LectureDataSource;
import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

public final class DownloadListAdapterInjector {

    public static void setAnalytics(DownloadListAdapter downloadListAdapter, AnalyticsTracker analyticsTracker) {
        downloadListAdapter.analytics = analyticsTracker;
    }

    public static void setToaster(DownloadListAdapter downloadListAdapter, MessageHelper messageHelper) {
        downloadListAdapter.toaster = messageHelper;
    }

    /**
     * The constructor reads the current user from the app set here.
     */
    public static void setApp(DownloadListAdapter downloadListAdapter, SelvivoApplication selvivoApplication) {
        downloadListAdapter.app = selvivoApplication;
    }

    public static void setLectureRepository(DownloadListAdapter downloadListAdapter, LectureDataSource lectureDataSource) {
        downloadListAdapter.lectureRepository = lectureDataSource;
    }

    public static void setDownloadManager(DownloadListAdapter downloadListAdapter, DownloadQueueManager downloadQueueManager) {
        downloadListAdapter.downloadManager = downloadQueueManager;
    }

    /**
     * This setter takes a narrower mediator type than the field declares, so only that kind of
     * mediator can be set through it.
     */
    public static void setMediator(DownloadListAdapter downloadListAdapter, MedWhiteLabelMediator medWhiteLabelMediator) {
        downloadListAdapter.mediator = medWhiteLabelMediator;
    }
}

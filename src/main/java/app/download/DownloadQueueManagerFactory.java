/*
 * Builds a DownloadQueueManager for Dagger. It first calls the no-argument constructor, then fills
 * each package-private field from its provider.
 */
package app.download;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.lecture.LectureDataSource;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;

import javax.inject.Provider;

import app.prefs.AppSharedPreferences;

/**
 * Factory method to generate an instance of {DownloadQueueManager} class with all
 * its dependencies.
 */

public final class DownloadQueueManagerFactory implements Factory {
    
    /**
     * Each provider is read once per get call, so what the manager receives depends on each
     * provider's own scoping.
     */
    private final Provider<QueuedLectureDownloader> downloadHelperProvider;
    private final Provider<AppSharedPreferences> prefsProvider;
    private final Provider<SelvivoApplication> applicationProvider;
    private final Provider<ActivityMediator> sessionManagerProvider;
    private final Provider<LectureDataSource> lectureRepositoryProvider;


    public DownloadQueueManagerFactory(
            Provider<QueuedLectureDownloader> downloadHelperProvider,
            final Provider<AppSharedPreferences> prefsProvider,
            Provider<SelvivoApplication> applicationProvider,
            Provider<ActivityMediator> sessionManagerProvider,
            Provider<LectureDataSource> lectureRepositoryProvider) {

        this.downloadHelperProvider = downloadHelperProvider;
        this.prefsProvider = prefsProvider;
        this.applicationProvider = applicationProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.lectureRepositoryProvider = lectureRepositoryProvider;
    }

    /**
     * Returns instance of class
     */
    @Override
    public Object get() {

        // Every call creates a new manager with its own executor, and the constructor again
        // replaces the default uncaught exception handler. The constructor runs before any field
        // below is set, so it cannot use them.
        DownloadQueueManager instance = new DownloadQueueManager();

        instance.downloadHelper = this.downloadHelperProvider.get();
        instance.settings = this.prefsProvider.get();
        instance.application = this.applicationProvider.get();
        instance.sessionManager = this.sessionManagerProvider.get();
        instance.lectureRepository = this.lectureRepositoryProvider.get();

        return instance;
    }
}

/*
 * Builds a LectureDownloader for Dagger. It creates the instance, then sets its application,
 * preferences, dialog helper and queue manager from the stored providers.
 */
package app.download;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

import app.prefs.AppSharedPreferences;
import app.prefs.MessageHelper;
import app.prefs.PresenterProvider;

/**
 * Factory method to generate instance
 * of {LectureDownloader} class
 */

public final class LectureDownloaderFactory implements Factory {
    private final Provider<SelvivoApplication> application;
    private final Provider<AppSharedPreferences> prefsProvider;
    private final Provider<MessageHelper> dialogsProvider;
    private final Provider<DownloadQueueManager> managerProvider;


    public LectureDownloaderFactory(
            final Provider<SelvivoApplication> application,
            final Provider<AppSharedPreferences> prefsProvider,
            final PresenterProvider dialogsProvider,
            final Provider<DownloadQueueManager> managerProvider) {

        this.application = application;
        this.prefsProvider = prefsProvider;
        // The dialog provider is declared as PresenterProvider but stored as a Provider of
        // MessageHelper, so this compiles only because PresenterProvider is assignable to that
        // type.
        this.dialogsProvider = dialogsProvider;
        this.managerProvider = managerProvider;
    }

    /**
     * Returns instance of class
     */
    @Override
    public Object get() {
        // A new downloader is created on every call, and its fields are assigned only after
        // construction.
        LectureDownloader instance = new LectureDownloader();

        instance.app = this.application.get();
        instance.prefs = this.prefsProvider.get();
        instance.dialogs = this.dialogsProvider.get();
        instance.manager = this.managerProvider.get();

        return instance;
    }
}

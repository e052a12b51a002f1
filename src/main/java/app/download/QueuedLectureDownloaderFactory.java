/*
 * Builds a QueuedLectureDownloader for dependency injection. The five providers given to the
 * constructor are kept as they are, and each request reads them to fill the downloader's fields by
 * direct assignment rather than through a constructor, so those fields must stay writable from
 * this package.
 */
package app.download;

import android.app.DownloadManager;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.lecture.LectureDataSource;
import de.selvivo.android.app.core.repository.user.UserRepository;

import javax.inject.Provider;

import app.prefs.AppSharedPreferences;

/**
 * Each get() builds a new QueuedLectureDownloader and queries every provider again. It fills
 * application, downloadManager, preferences, userRepository and lectureDataSource. view is not set
 * here, so it must be assigned before the downloader runs.
 */
public final class QueuedLectureDownloaderFactory implements Factory {

	/**
	 * The providers are only read inside get(), so what each one returns is decided per call and
	 * not at construction.
	 */
	private final Provider<SelvivoApplication>  applicationProvider;
	private final Provider<DownloadManager>      downloadManagerProvider;
	private final Provider<AppSharedPreferences> preferencesProvider;
	private final Provider<UserRepository>       userRepositoryProvider;
	private final Provider<LectureDataSource>    lectureDataSourceProvider;

	public QueuedLectureDownloaderFactory(
			Provider<SelvivoApplication> selvivoApplication,
			Provider<DownloadManager> downloadManager,
			Provider<AppSharedPreferences> appSharedPreferences,
			Provider<UserRepository> userRepository,
			Provider<LectureDataSource> lectureDataSource) {
		applicationProvider = selvivoApplication;
		downloadManagerProvider = downloadManager;
		preferencesProvider = appSharedPreferences;
		userRepositoryProvider = userRepository;
		lectureDataSourceProvider = lectureDataSource;
	}

	@Override
	public final Object get() {
		// The no-argument constructor leaves every injected field unset until the assignments
		// below, so the downloader is not usable until get() has finished.
		QueuedLectureDownloader downloader = new QueuedLectureDownloader();
		downloader.application = applicationProvider.get();
		downloader.downloadManager = downloadManagerProvider.get();
		downloader.preferences = preferencesProvider.get();
		downloader.userRepository = userRepositoryProvider.get();
		downloader.lectureDataSource = lectureDataSourceProvider.get();
		// Returned as Object because the raw Factory interface fixes get()'s return type.
		return downloader;
	}
}

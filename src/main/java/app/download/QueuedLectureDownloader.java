/*
 * Drives the download of the current user's next queued lecture and reports each stage as
 * DownloadProgressEvents on the default EventBus. run picks the queue item, and later steps use
 * its UId to reload the lecture from the default Realm. The status check runs as a StatusUpdater
 * posted to the main thread. Most paths end either by marking the queue entry completed or by
 * asking the view to delete the download, stop it and process the queue again. stop cancels
 * polling and the latest pending StatusUpdater.
 */
package app.download;

import android.app.DownloadManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;


import api.urls.ApiUrls;


import app.bridge.LocalFileNameTransaction;


import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.core.repository.lecture.LectureDataSource;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.model.DownloadQueue;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.LearnMaterial;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Media;
import de.selvivo.android.model.Question;
import de.selvivo.android.model.User;
import de.selvivo.android.module.course.download.FailedDownloadException;
import de.selvivo.android.module.lecture.download.DownloadManagerState;

import event.DownloadProgressEvent;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import app.prefs.AppSharedPreferences;
import app.prefs.FileUtils;
import app.prefs.ThreadUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs one queued lecture download as a chain of callbacks: notes, then the status request,
 * questions and learning materials, then captions, and finally the video. The video is enqueued
 * with the system DownloadManager and polled once a second. QueuedLectureDownloaderFactory fills the
 * package-private fields, except view, right after construction.
 */
public final class QueuedLectureDownloader implements Runnable {
	public static final int UNSET = 0;

	// Handler to process download actions in the main UI thread
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Queue entry being processed. run sets it, and StatusUpdater's failure path resets it from
	 * the current queue. Most steps read its UId, so they need run to have found an entry first.
	 */
	private DownloadQueue queueItem;

	/**
	 * Latest StatusUpdater posted to the handler, kept so stop can remove it before it runs.
	 */
	private StatusUpdater pendingUpdate;

	SelvivoApplication application;

	DownloadManager downloadManager;

	AppSharedPreferences preferences;

	UserRepository userRepository;

	LectureDataSource lectureDataSource;

	/**
	 * downloadMaterialAt casts this to DownloadQueueManager, so it must be one when a material URL
	 * is resolved.
	 */
	DownloadQueueView view;

	/**
	 * Set on the first paused poll so the PAUSED transition is written and posted once per pause.
	 */
	private boolean downloadPaused;

	// Scheduler for tracking progress, created for every download
	private ScheduledExecutorService progressExecutor;

	/**
	 * Checks that the platform downloads provider package exists and is enabled; a missing package
	 * is logged and counts as disabled.
	 */
	public final boolean isDownloadManagerEnabled() {
		ApplicationInfo applicationInfo = null;
		boolean downloadsAppEnabled = false;
		try {
			applicationInfo = application.getPackageManager().getApplicationInfo("com.android.providers.downloads", 0);
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("o", "", e);
		}

		if (applicationInfo != null && applicationInfo.enabled) {
			downloadsAppEnabled = true;
		}

		return downloadsAppEnabled;
	}

	/**
	 * Starts a fresh single-thread scheduler that polls the download at once and then every second
	 * until stop shuts it down.
	 */
	public final void schedulePolling(final long downloadId) {
		progressExecutor = Executors.newSingleThreadScheduledExecutor();
		progressExecutor.scheduleAtFixedRate(() -> pollDownloadProgress(this, downloadId),
				0, 1, TimeUnit.SECONDS);
	}

	/**
	 * Acts on the lecture's request status code on the main thread. It reloads the lecture from
	 * Realm by the queue entry's UId instead of using the held object, after a refresh so the
	 * latest stored state is read.
	 */
	private final class StatusUpdater implements Runnable {
		private final Lecture lecture;

		/* package */ StatusUpdater(Lecture lecture) {
			this.lecture = lecture;
		}

		@Override
		public final void run() {
			try {
				if (lecture != null && lecture.getRequestStatusCode() != null) {
					// With no current queue entry nothing happens at all.
					if (DownloadQueue.getCurrentQueue() != null) {
						try (Realm realm = Realm.getDefaultInstance()) {

							switch (lecture.getRequestStatusCode()) {
							case CONTENT_ACCESSIBLE:
								realm.refresh();

								Lecture readyForDownloadLecture = Lecture.getLecture(realm, getQueueItem().getUId());

								// A lecture with content also fetches comments and runs the full
								// chain. One without content is marked DOWNLOADING and started
								// with the forced flag, which keeps downloadLectureMaterials and
								// downloadMaterialAt from reaching the captions and video steps.
								if (readyForDownloadLecture.hasContent()) {
									lectureDataSource.getLectureComments(readyForDownloadLecture.getUId(), new NullSupplier());

									startLectureDownload(readyForDownloadLecture, QueuedLectureDownloader.this, false);

								} else {
									realm.executeTransaction(new MarkDownloadingTransaction(readyForDownloadLecture));

									startLectureDownload(readyForDownloadLecture, QueuedLectureDownloader.this, true);
								}

								break;
							case NO_CONTENT_ACCESSIBLE:
								// The content is not accessible: SERVER_NOT_ACCESSIBLE is posted
								// and the download is removed before the queue continues.
								postState(QueuedLectureDownloader.this, DownloadManagerState.SERVER_NOT_ACCESSIBLE);
								view.stopCurrentDownload();
								Lecture lecture = Lecture.getLecture(realm, getQueueItem().getUId());
								view.deleteDownload(lecture.getUId());

								view.processQueue();
								break;
							default:
								break;
							}
						}
					}
				} else {
					// A null lecture or status code just drops the current download and moves on
					// in the queue.
					view.stopCurrentDownload();
					view.processQueue();
				}
			} catch (Exception e) {
				// Any failure re-reads the current queue entry, marks it completed, deletes its
				// download and stops it. Unlike the other branches, processQueue is not called
				// here.
				Log.d("o", "Can not process the lecture service data:" + e.getMessage(), e);
				setQueueItem(DownloadQueue.getCurrentQueue());
				DownloadQueue.setCompletedDownload(getQueueItem().getUId());
				try (Realm realm = Realm.getDefaultInstance()) {
					Lecture lecture = Lecture.getLecture(realm, getQueueItem().getUId());
					view.deleteDownload(lecture.getUId());
				}
				view.stopCurrentDownload();
			}

		}
	}

	public QueuedLectureDownloader() {
	}

	private DownloadQueue getQueueItem() {
		return queueItem;
	}

	private void setQueueItem(DownloadQueue downloadQueue) {
		this.queueItem = downloadQueue;
	}

	@Override
	public final void run() {

		User currentUser = userRepository.getCurrentUser();
		// Without a signed-in user the run ends before the queue is read.
		if (currentUser != null) {
			// Takes the next queue entry whose userId field matches the current user; if none
			// comes back, nothing is requested.
			queueItem = DownloadQueue.getNextInQueue("userId", currentUser.getUId());
		} else {
			return;
		}

		if (queueItem != null) {
			Log.d("o", "Run download for " + queueItem.getId() + "-QueueId:" + queueItem.getUId()
					+ "- NormalizedTitle:" + queueItem.getNormalizedTitle());
			// The lecture fetch continues asynchronously in QueueCallback.
			lectureDataSource.getLectureByUID(queueItem.getUidLong(), new QueueCallback(this)::invoke);
		}
	}

	public static void postStatusUpdate(QueuedLectureDownloader ld, Lecture lecture) {
		// Replaces pendingUpdate and posts to the main thread, so the status work and view calls
		// run there whatever thread calls this. Only the latest update can be removed by stop.
		StatusUpdater update = ld.pendingUpdate = ld.new StatusUpdater(lecture);
		ld.handler.post(update);
	}

	public static void onCaptionDownloaded(QueuedLectureDownloader ld, Realm realm, Lecture lecture, int index,
	                                       String uId, String captionPath) {
		// Stores the caption's local path at its index. For example, with 3 captions the video
		// starts when index 2 arrives, which depends on the index and not on how many callbacks
		// came before.
		realm.executeTransaction(new SetCaptionLocalUriTransaction(lecture, index, captionPath));
		// The video download starts once the last caption was handled
		if (index == lecture.getCaptions().size() - 1) {
			ld.startVideoDownload(lecture, realm, uId);
		}
	}

	/**
	 * Requests a download URL for each learning material that has one, each with a
	 * StartDownloadCallback holding its index and the forced flag.
	 */
	public static void downloadLectureMaterials(Lecture lecture, QueuedLectureDownloader ld, boolean isForcedDownload) {
		String uId = ld.queueItem.getUId();
		try (Realm realm = Realm.getDefaultInstance()) {
			Lecture storedLecture = Lecture.getLecture(realm, uId);
			RealmList<LearnMaterial> learnMaterials = storedLecture.getLearnMaterials();
			if (learnMaterials != null && !learnMaterials.isEmpty()) {
				// Materials exist: PREPARING is posted and the lecture is marked preparing before
				// any request goes out.
				postProgress(0, DownloadManagerState.PREPARING);
				realm.executeTransaction(new MarkPreparingTransaction(storedLecture));
				boolean hasDownloadUrl = false;
				for (int i = 0; i < learnMaterials.size(); i++) {
					if (learnMaterials.get(i).getDownloadUrl() != null
							&& !learnMaterials.get(i).getDownloadUrl().isEmpty()) {
						ld.lectureDataSource.downloadDlms(learnMaterials.get(i).getDownloadUrl(),
								new StartDownloadCallback(ld, learnMaterials, i, isForcedDownload, uId));
						hasDownloadUrl = true;
					} else if (i == learnMaterials.size() - 1 && hasDownloadUrl && !isForcedDownload) {
						postState(ld, DownloadManagerState.DOWNLOADING);
						ld.downloadLectureById(uId);
					}
				}
				// No material has a URL: DOWNLOADING is posted with zero progress and, unless
				// forced, the lecture step starts at once.
				if (!hasDownloadUrl) {
					postProgress(0, DownloadManagerState.DOWNLOADING);
					if (!isForcedDownload) {
						ld.downloadLectureById(uId);
					}
				}
			} else if (!isForcedDownload) {
				// No materials at all: only the non-forced case continues to the lecture step.
				ld.downloadLectureById(uId);
			}
		}
		// A forced download finishes once the material requests are sent: the passed lecture is
		// marked completed and the queue moves on.
		if (isForcedDownload) {
			try (Realm realm = Realm.getDefaultInstance()) {
				realm.executeTransaction(new MarkCompletedTransaction(lecture));
			}
			ld.view.stopCurrentDownload();
			ld.view.processQueue();
		}
	}

	/**
	 * Saves each question image in the background under selvivo-final-downloads/<user
	 * UId>/<lecture UId>. For user "7" and lecture "42" this gives
	 * "selvivo-final-downloads/7/42", and with no user the segment is empty. Questions are
	 * skipped when there is no queue item, no stored lecture or no image.
	 */
	public static void downloadImages(QueuedLectureDownloader ld, List questions) {
		if (!questions.isEmpty()) {
			DownloadQueue queueItem = ld.queueItem;
			if (queueItem != null) {
				String uId = queueItem.getUId();
				try (Realm realm = Realm.getDefaultInstance()) {
					Lecture lecture = Lecture.getLecture(realm, uId);
					for (Question question : (List<Question>) questions) {
						String image = question.getImage();
						if (image != null && lecture != null) {
							String directory = String.format(
									Locale.US,
									"%s%s%s%s%s",
									"selvivo-final-downloads",
									File.separator,
									User.currentUser() != null ? User.currentUser().getUId() : "",
									File.separator,
									lecture.getUId());
							// The file is named after the question id, with appendExtension
							// applied using the image URL.
							String fileName = FileUtils.appendExtension(String.valueOf(question.getQuestionId()), image);
							ImageSaver saver = new ImageSaver(ld.application, image, directory, fileName);
							// Each image gets its own background task, so the writes finish in no
							// set order after this returns.
							ThreadUtils.runOnBackground(new BitmapLoadTask(saver));
						}
					}
				}
			}
		}
	}

	static void startLectureDownload(Lecture lecture, QueuedLectureDownloader ld, boolean isForcedDownload) {
		// Sends three separate requests in turn: topic reviews, questions with their spaced
		// repetition status (answered in QueueListCallback), and learning materials. Only the last
		// carries the lecture and the forced flag onward, through LectureActionCallback.
		ld.lectureDataSource.getTopicReviews(ld.queueItem.getUidLong(), new EmptyListCallback());
		String url = ApiUrls.getSpacedRepetitionStatusUrl(ld.application, "lecture", lecture.getUidLong(), "all");
		ld.lectureDataSource.getLectureQuestions(url, lecture.getUId(), false, new QueueListCallback(ld));
		ld.lectureDataSource.lectureDlms(lecture.getUId(), new LectureActionCallback(lecture, ld, isForcedDownload));
	}

	/**
	 * Fetches notes, then requests each caption with the current user's UId and its language code;
	 * each answer goes to a DownloadCallback holding its index. Without captions the video starts
	 * directly. The Realm opened here stays open and is passed to those callbacks and to
	 * startVideoDownload. Any exception, such as a missing lecture or user, is only logged.
	 */
	private void downloadLectureById(String uId) {

		try {
			Realm realm = Realm.getDefaultInstance();

			Lecture lecture = Lecture.getLecture(realm, uId);

			lectureDataSource.getLectureNotes(lecture.getUId(), new EmptyActionCallback());

			User user = userRepository.getCurrentUser();

			if (lecture.getCaptions() != null && !lecture.getCaptions().isEmpty()) {
				for (int i = 0; i < lecture.getCaptions().size(); i++) {
					lectureDataSource.submitLectureRating(lecture.getCaptions().get(i).getUrl(),
							user.getUId(),
							lecture.getUId(),
							lecture.getCaptions().get(i).getLanguageCode(),
							new DownloadCallback(this, realm, lecture, i, uId));
				}
			} else { // The lecture has no captions
				startVideoDownload(lecture, realm, uId);
			}

		} catch (Exception e) {
			Log.d("o", "Error downloading video: ", e);
		}
	}

	/**
	 * Enqueues the learning material at the given index when a download URL was resolved for it.
	 * After the last material the lecture download starts, unless the download is forced.
	 *
	 * @param learnMaterials   the learning materials of the lecture
	 * @param currentDownload  the index of the material to download
	 * @param isForcedDownload whether the lecture download is skipped
	 * @param uId              the UId of the lecture
	 * @param resolvedUrl      the URL to download from, or null
	 */
	public static void downloadMaterialAt(QueuedLectureDownloader ld, final List<LearnMaterial> learnMaterials, final int currentDownload,
	                                      final boolean isForcedDownload, final String uId, final String resolvedUrl) {
		// A null URL enqueues nothing for this index, but the last index still starts the lecture
		// step below.
		if (resolvedUrl != null) {
			((DownloadQueueManager) ld.view).getExecutor().execute(new DownloadTask(ld.application, resolvedUrl,
					learnMaterials.get(currentDownload).getName(), (User.currentUser() != null) ? User.currentUser().getUId() : ""));
		}

		if (currentDownload == learnMaterials.size() - 1 && !isForcedDownload) {
			postState(ld, DownloadManagerState.DOWNLOADING);
			ld.downloadLectureById(uId);
		}
	}

	/**
	 * The downloader argument is not used, and the state goes out with zero progress.
	 */
	static void postState(QueuedLectureDownloader ld, DownloadManagerState state) {
		postProgress(0, state);
	}

	private static void postProgress(int progress, DownloadManagerState state) {
		// Subscribers with the default thread mode receive the event on whichever thread posts it.
		EventBus.getDefault().post(new DownloadProgressEvent(progress, state));
	}

	/**
	 * Builds the DownloadManager request for the lecture's default media in the preferred quality
	 * and enqueues it. id stays 0 whenever nothing was enqueued, and that value picks the branch
	 * at the end: a nonzero id marks the lecture downloading and the queue entry completed, while
	 * 0 deletes the download and moves the queue on.
	 */
	private void startVideoDownload(final Lecture lecture, final Realm realm, final String uId) {
		Log.d("http", "Start downloading video " + uId);
		Long id;
		id = 0L;

		// WIFI is always allowed, and mobile data is added only when the wifi-only preference is
		// off. With it off, the mask is NETWORK_WIFI | NETWORK_MOBILE.
		int allowedNetworkTypes = DownloadManager.Request.NETWORK_WIFI;
		if (Boolean.valueOf(!preferences.isDownloadOnlyOnWifi())) {
			allowedNetworkTypes |= DownloadManager.Request.NETWORK_MOBILE;
		}

		Media media = lecture.getDefaultMedia(preferences.getVideoDownloadQuality());

		if (media != null && media.getFile() != null) {
			try {
				Uri uri = Uri.parse(media.getFile());
				DownloadManager.Request request = new DownloadManager.Request(uri);

				request.setAllowedNetworkTypes(allowedNetworkTypes);
				request.setAllowedOverRoaming(false);
				request.setTitle(application.getResources().getString(R.string.app_name));
				request.setDescription(lecture.getTitle()).setNotificationVisibility(
						DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
				if (FileUtils.isExternalStorageMounted()) {
					// The folder is the user UId, then the lecture UId; with no user the first
					// segment is empty. It goes to LocalFileNameTransaction, and the file inside
					// is named by the normalized title.
					String pathSegment = String.format(
							Locale.US,
							"%s%s%s%s%s",
							"selvivo-final-downloads",
							File.separator,
							User.currentUser() != null ? User.currentUser().getUId() : "",
							File.separator,
							lecture.getUId());
					Log.d("o", "Path:" + pathSegment + "-Local file" + lecture.getLocalFileName());
					// A separate Realm is opened just for this transaction and closed right after
					// it.
					try (Realm localRealm = Realm.getDefaultInstance()) {
						localRealm.executeTransaction(new LocalFileNameTransaction(lecture, pathSegment));
					}
					request.setDestinationInExternalFilesDir(application, pathSegment, lecture.getNormalizedTitle());
				}

				if (isDownloadManagerEnabled()) {
					id = downloadManager.enqueue(request);
				} else {
					Log.e("o", "Download manager disabled.");
					postState(this, DownloadManagerState.DISABLED);
				}

				schedulePolling(id);

			} catch (Exception e) {
				Log.e("o", "Can not download", e);
			}
		} else {
			// Missing media or file URL: the exception is only logged, and id 0 sends the flow to
			// the delete branch below.
			Log.e("o", "Can not download", new FailedDownloadException(String.format(
					Locale.US, "Download failed for user with UId: %s Lecture Title: %s. The media URL is missing.",
					queueItem.getUserId(),
					lecture.getUidLong())));
		}

		if (id != 0L) {
			realm.executeTransaction(new SetDownloadingTransaction(realm, uId, lecture, id));

			postState(this, DownloadManagerState.DOWNLOADING);

			// The queue entry counts as done once the system queue holds the download; progress
			// continues through polling.
			DownloadQueue.setCompletedDownload(queueItem.getUId());
		} else {
			view.deleteDownload(lecture.getUId());
			postState(this, DownloadManagerState.SERVER_NOT_ACCESSIBLE);
			view.stopCurrentDownload();

			view.processQueue();
		}
	}

	public static Lecture findLectureByState(DownloadState state) {
		// Returns the first lecture whose downloadState code matches, or null when none does.
		return Realm.getDefaultInstance().where(Lecture.class).equalTo(
				"downloadState", state.getDownloadStateCode()).findFirst();
	}

	public static RealmResults findLecturesByState(DownloadState state) {
		// Same query, returning every match as live results.
		return Realm.getDefaultInstance().where(Lecture.class).equalTo(
				"downloadState", state.getDownloadStateCode()).findAll();
	}

	/**
	 * Stops the progress polling, removes a pending status update and clears the lectures of
	 * the data source
	 */
	public final void stop() {
		//If the Scheduled executor service for progress tracking has been started then shut it down
		if (progressExecutor != null) {
			Log.d("o", "Stop Scheduled executor");
			// No further polls start after shutdown, though one already running finishes.
			progressExecutor.shutdown();
		}

		//Remove any pending updates to download status
		handler.removeCallbacks(pendingUpdate);

		lectureDataSource.clearLectures();
	}

	/**
	 * Runs on the scheduler thread. While the download has neither failed nor succeeded, it posts
	 * the percentage done. On the first paused poll, the DOWNLOADING lecture goes through MarkPausedTransaction and
	 * PAUSED is posted. downloadPaused limits this to once per pause, and RUNNING resets the flag.
	 */
	public static void pollDownloadProgress(QueuedLectureDownloader ld, long downloadId) {
		// Nothing is polled while the downloads provider is disabled.
		if (ld.isDownloadManagerEnabled()) {
			DownloadManager.Query query = new DownloadManager.Query();
			query.setFilterById(downloadId);
			Cursor c = null;
			try {
				c = ld.downloadManager.query(query);
				// The id filter matches at most one row; if there is none, the reads below throw
				// and the catch logs it.
				c.moveToFirst();
				int downloadedIndex = c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
				int sizeIndex = c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);

				long downloaded = c.getLong(downloadedIndex);
				long size = c.getLong(sizeIndex);

				int statusIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
				int status = c.getInt(statusIndex);

				if (status != DownloadManager.STATUS_FAILED && status != DownloadManager.STATUS_SUCCESSFUL) {
					// Integer percentage: 25,000,000 of 100,000,000 bytes gives 25. A zero total
					// size throws ArithmeticException, which the catch below logs.
					int progress = (int) ((long) downloaded * 100L / (long) size);

					postProgress(progress, DownloadManagerState.DOWNLOADING);

					if (status == DownloadManager.STATUS_PAUSED) {
						if (!ld.downloadPaused) {
							ld.downloadPaused = true;
							try (Realm realm = Realm.getDefaultInstance()) {
								// The lecture to pause is found by its DOWNLOADING state, not by
								// downloadId.
								Lecture lecture = realm.where(Lecture.class).equalTo(
										"downloadState", DownloadState.DOWNLOADING.getDownloadStateCode()).findFirst();
								realm.executeTransaction(new MarkPausedTransaction(lecture));
							}

							postProgress(progress, DownloadManagerState.PAUSED);
						}
					} else if (status == DownloadManager.STATUS_RUNNING) {
						ld.downloadPaused = false;
						// Each RUNNING poll looks for a PAUSED lecture and, if one exists,
						// restores it to DOWNLOADING.
						try (Realm realm = Realm.getDefaultInstance()) {
							Lecture lecture = realm.where(Lecture.class).equalTo(
									"downloadState", DownloadState.PAUSED.getDownloadStateCode()).findFirst();
							if (lecture != null) {
								realm.executeTransaction(new MarkDownloadingTransaction(lecture));
							}
						}
					}
				}
			} catch (Exception e) {
				Log.e("o", "Error occurred.", e);
			} finally {
				if (c != null) {
					c.close();
				}
			}
		}
	}
}

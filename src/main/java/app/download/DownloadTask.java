/*
 * Builds a system DownloadManager request for one file and enqueues it only when the platform
 * downloads provider package is installed and enabled. Before enqueuing, it checks that the target
 * path stays inside the app's external files directory and removes an earlier file of the same
 * name. Every failure is logged and ends the run without a download.
 */
package app.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import app.prefs.FileUtils;

import de.selvivo.android.SelvivoApplication;

import java.io.File;
import java.io.IOException;

/**
 * Enqueues one learning material on any network except roaming, with a hidden notification. It is
 * stored as selvivo-final-downloads/<userId>/learning-materials/<title>. An empty userId leaves
 * that segment empty.
 */
public final class DownloadTask implements Runnable {
	private final String url;
	private final String title;
	private final String userId;
	Context              context;

	public DownloadTask(SelvivoApplication application, String url, String title, String userId) {
		this.url = url;
		this.title = title;
		this.userId = userId;
		this.context = application;

	}

	@Override
	public void run() {
		try {

			Uri uri = Uri.parse(url);
			DownloadManager.Request request = new DownloadManager.Request(uri);

			int allowedNetworkTypes =
					DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI;

			request.setAllowedNetworkTypes(allowedNetworkTypes);
			request.setAllowedOverRoaming(false);
			request.setTitle(title);
			request.setDescription(title).setNotificationVisibility(
					DownloadManager.Request.VISIBILITY_HIDDEN);

			Log.d("http", "Destination FileUtils.isExternalStorageWritable():"
					+ FileUtils.isExternalStorageMounted());
			// Without mounted external storage no destination is set, so the request keeps its
			// default location.
			if (FileUtils.isExternalStorageMounted()) {
				String pathSegment = String.format("%s%s%s%s%s", "selvivo-final-downloads",
						File.separator, userId, File.separator, "learning-materials");
				File directory = context.getExternalFilesDir(pathSegment);
				// getExternalFilesDir can return null; the checks are then skipped, but the
				// destination is still set below.
				if (directory != null) {
					File file = new File(directory.getAbsolutePath() + File.separator + title);
					// A title such as "../x" resolves outside the directory, and the run returns
					// before anything is enqueued.
					if (!isInsideDirectory(directory, file)) {
						Log.e("s", "Invalid file name: " + title);
						return;
					}
					// An existing file with the same title is deleted so the new download takes
					// its place.
					if (file.exists()) {
						file.delete();
					}
				}
				request.setDestinationInExternalFilesDir(context, pathSegment, title);
			}

			ApplicationInfo applicationInfo = null;
			boolean downloadsAppEnabled = false;
			PackageManager packageManager = context.getPackageManager();
			try {
				// A NameNotFoundException leaves applicationInfo null, which counts as disabled
				// below.
				applicationInfo = packageManager.getApplicationInfo(
						"com.android.providers.downloads", 0);
			} catch (PackageManager.NameNotFoundException e) {
				Log.e("s", "", e);
			}

			if (applicationInfo != null && applicationInfo.enabled) {
				downloadsAppEnabled = true;
			}

			if (downloadsAppEnabled) {
				DownloadManager downloadManager =
						(DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
				downloadManager.enqueue(request);

			} else {
				Log.e("s", "Download manager disabled.");
			}
		} catch (Exception e) {
			// Any other exception, including an IOException from the canonical path check, is
			// logged and dropped.
			Log.e("s", "Can not download", e);
		}
	}

	/**
	 * Compares canonical paths, so "..", "." and symbolic links are resolved first. The trailing
	 * separator keeps a sibling such as "learning-materials2" from matching "learning-materials".
	 * A file equal to the directory itself fails, since its path lacks the trailing separator.
	 */
	private static boolean isInsideDirectory(File directory, File file) throws IOException {
		String base = directory.getCanonicalPath() + File.separator;
		return file.getCanonicalPath().startsWith(base);
	}
}

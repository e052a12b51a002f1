/*
 * Downloads one image on a background thread and passes the decoded bitmap to ImageSaver, which
 * encodes it and writes it to disk. The URL, directory and file name all come from the ImageSaver
 * given to the constructor.
 */
package app.download;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import de.selvivo.android.SelvivoApplication;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class BitmapLoadTask implements Runnable {

	final ImageSaver saver;

	BitmapLoadTask(ImageSaver imageSaver) {
		saver = imageSaver;
	}

	@Override
	public void run() {
		ImageSaver saver = this.saver;
		String url = ImageSaver.getUrl(saver);

		Bitmap bitmap = null;
		// With no network, no request is made and bitmap stays null, so nothing is saved.
		if (SelvivoApplication.getInstance().isNetworkAvailable()) {
			try {
				URL urlObject = new URL(url);
				HttpURLConnection connection =
						(HttpURLConnection) FirebasePerfUrlConnection.instrument(
								urlObject.openConnection());
				try {
					connection.setDoInput(true);
					connection.connect();

					InputStream input = connection.getInputStream();
					try {
						// decodeStream returns null for data it cannot decode, so such a response
						// also ends without a file.
						bitmap = BitmapFactory.decodeStream(input);
					} finally {
						input.close();
					}
				} finally {
					connection.disconnect();
				}
			} catch (IOException | SecurityException | NullPointerException | ArrayIndexOutOfBoundsException e) {
				// The listed exceptions are only logged, and the task then falls through with a
				// null bitmap.
				Log.e("v", "", e);
			}
		}

		if (bitmap != null) {
			ImageSaver.saveBitmap(saver,
					bitmap, ImageSaver.getDirectory(saver), ImageSaver.getFileName(saver));
		}
	}
}

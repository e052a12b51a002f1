/*
 * Holds the source URL, target directory and file name of one image, and writes a bitmap to disk
 * in a format chosen from the file name's extension. BitmapLoadTask reads the three values through
 * the static accessors, downloads the image and calls saveBitmap with them. The whole encoded
 * image is buffered in memory before the file is opened.
 */
package app.download;

import android.graphics.Bitmap;
import android.util.Log;

import app.prefs.FileUtils;

import de.selvivo.android.SelvivoApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageSaver {

	private       FileOutputStream outputStream;
	private final String           url;
	private final String directory;
	private final String               fileName;

	public ImageSaver(SelvivoApplication application, String url, String path,
	                  String fileName) {
		this.url = url;
		// The directory string is resolved once, here, from the relative path through FileUtils.
		this.directory = FileUtils.getDownloadDirectory(application, path);
		this.fileName = fileName;
	}

	/* package */ static String getDirectory(ImageSaver saver) {
		return saver.directory;
	}

	/* package */ static String getFileName(ImageSaver saver) {
		return saver.fileName;
	}

	/* package */ static String getUrl(ImageSaver saver) {
		return saver.url;
	}

	/* package */ static void saveBitmap(
			ImageSaver i, Bitmap bitmap, String directory, String fileName) {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

		// The extension keeps its dot and its case. For example, "12.JPG" gives ".JPG", which
		// matches no case and falls to WEBP, and a name without a dot gives "".
		String extension = fileName.lastIndexOf('.') >= 0
				? fileName.substring(fileName.lastIndexOf('.'))
				: "";
		extension = fileName.lastIndexOf('.') >= 0
				? fileName.substring(fileName.lastIndexOf('.'))
				: "";
		switch (extension) {
		case ".png":
			// PNG is lossless and ignores the quality value; for JPEG and WEBP, 100 asks for the
			// highest quality.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
			break;
		case ".jpg":
		case ".jpeg":
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
			break;
		case ".webp":
		default:
			bitmap.compress(Bitmap.CompressFormat.WEBP, 100, outputStream);
			break;
		}

		// A null directory skips writing altogether, and the encoded bytes are discarded.
		if (directory != null) {
			File d = new File(directory);

			if (!d.exists()) {
				d.mkdirs();
			}

			// The name is appended directly, so the directory string must end with a separator for
			// the file to land inside it.
			File f = new File(directory + fileName);
			if (!f.exists()) {
				try {
					// A failed create is only logged; FileOutputStream below creates the file
					// itself or throws, which is logged too.
					f.createNewFile();
				} catch (IOException e) {
					Log.d("v", "Exception:", e);
				}
			}

			FileOutputStream stream = null;
			try {
				stream = new FileOutputStream(f);
				i.outputStream = stream;
				i.outputStream.write(outputStream.toByteArray());
			} catch (IOException | NullPointerException e) {
				Log.d("v", "Exception:", e);
			} finally {
				if (stream != null) {
					try {
						stream.close();
					} catch (IOException e) {
						Log.d("v", "Exception:", e);
					}
				}
			}
		}
	}
}

/*
 * Static file helpers with no shared state. Download paths come from getDownloadDirectory, and
 * getDownloadFile extends that root with a folder and a file name. The other helpers move a file's
 * bytes, create timestamped image files, delete directory trees and hand a PDF to a viewer app
 * through a FileProvider content URI.
 */
package app.prefs;

import de.selvivo.android.R;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FileUtils {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Copies in 1 KB chunks. Once a read returns no bytes, it deletes the source, so a successful
     * call acts as a move. On any exception both streams are closed quietly, and if the target had
     * been opened it is deleted.
     */
    public static void copyFile(File file, File target) throws IOException {
        InputStream inputStream = new FileInputStream(file);
        OutputStream outputStream = null;
        byte[] buffer = new byte[1024];
        boolean copied = false;

        try {
            outputStream = new FileOutputStream(target);

            while (true) {
                int length = inputStream.read(buffer);

                if (length <= 0) {
                    copied = true;
                    file.delete();
                    inputStream.close();
                    outputStream.close();
                    return;
                } else {
                    outputStream.write(buffer, 0, length);
                }
            }
        } finally {
            if (!copied) {
                closeQuietly(inputStream);
                closeQuietly(outputStream);
                // A null output stream means the target was never opened, so the target is left
                // alone.
                if (outputStream != null) {
                    target.delete();
                }
            }
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // The original exception is the one reported.
        }
    }

    /**
     * The prefix is JPEG_, then the yyyyMMdd_HHmmss time stamp, then an underscore. createTempFile
     * adds a unique part and the .jpg suffix, and it falls back to the system temp directory if
     * the pictures directory is null.
     */
    public static File createImageFile(Context context) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = text.StringConcat.concat("JPEG_", timeStamp, "_");
        File directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        return File.createTempFile(imageFileName, ".jpg", directory);

    }

    /**
     * Works depth first, removing files and subdirectories before the directory itself. The final
     * delete runs even when dir does not exist, and failures of individual deletes are ignored.
     */
    public static void deleteRecursively(File dir) {
        if (dir.exists()) {
            File[] contents = dir.listFiles();

            if (contents != null) {
                for (int index = 0; index < contents.length; ++index) {
                    if (contents[index].isDirectory()) {
                        deleteRecursively(contents[index]);
                    } else {
                        contents[index].delete();
                    }
                }
            }
        }

        dir.delete();
    }

    /**
     * The temp file name becomes a subfolder. With root "/x/", tempDirectory "a" and tempFileName
     * "b", the folders "/x/a/b" are created and the result is "/x/a/b/" plus downloadFileName;
     * that file itself is not created here.
     */
    public static File getDownloadFile(
            final Context context,
            final String tempDirectory,
            final String tempFileName,
            final String downloadFileName) {
        final String tempRootDirectoryFilesDirectory =
                getDownloadDirectory(context, "selvivo-final-downloads");
        final String tempFilePath =
                String.format(
                        "%s%s%s%s",
                        tempRootDirectoryFilesDirectory, tempDirectory, File.separator, tempFileName);
        final File outputDirectory = new File(tempFilePath);

        if (!outputDirectory.exists()) {
            outputDirectory.mkdirs();
        }

        final String downloadFilePath =
                String.format(
                        "%s%s%s", outputDirectory.getAbsoluteFile(), File.separator, downloadFileName);
        final File downloadFile = new File(downloadFilePath);

        Log.d("e", downloadFile.getAbsolutePath());

        return downloadFile;
    }

    /**
     * Returns a path that ends in a separator. When storage is mounted it is the app's external
     * files folder; otherwise it is the data directory, then "/data/", the package name and the
     * folder. The result is null when context is null or the external folder is unavailable.
     */
    public static String getDownloadDirectory(Context context, String downloadsFolder) {
        String path = null;

        if (context != null) {
            if (isExternalStorageMounted()) {
                File dir = context.getExternalFilesDir(downloadsFolder);

                if (dir != null) {
                    path = String.format("%s%s", dir.getAbsolutePath(), File.separator);
                }
            } else {
                String sep = File.separator;
                String appName = context.getPackageName();

                path = String.format(
                        "%s%sdata%s%s%s%s%s",
                        Environment.getDataDirectory(),
                        sep,
                        sep,
                        appName,
                        sep,
                        downloadsFolder,
                        sep
                );
            }
        }

        return path;
    }

    /**
     * Keeps everything from the last dot of actualFileName, so ("report", "file.v2.pdf") gives
     * "report.pdf"; with no dot, the name is returned unchanged.
     */
    public static String appendExtension(String downloadFileNameOnly, String actualFileName) {
        int dotIndex = actualFileName.lastIndexOf('.');
        String extension = dotIndex >= 0 ? actualFileName.substring(dotIndex) : "";

        return String.format("%s%s", downloadFileNameOnly, extension);
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    // Opens a downloaded PDF file from the app.

    public static void openFile(Activity activity, File file) {

        Log.d("e", "begin file open");

        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws.
        Uri path = FileProvider.getUriForFile(activity, "de.selvivo.android.wup.fileprovider", file);

        Log.d("e", " file open uri " + path.toString());

        ShareCompat.IntentBuilder builder = new ShareCompat.IntentBuilder(activity);

        builder.setStream(path);

        Intent intent = builder.getIntent();

        intent.setAction(Intent.ACTION_VIEW);

        intent.setDataAndType(path, "application/pdf");
        // The read grant lets the receiving viewer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent chooser = intent;
        // Looks for a matching viewer first, so a toast is shown instead of an exception when
        // there is none; the catch still covers the launch failing.
        boolean safe = activity.getPackageManager().queryIntentActivities(chooser,
                PackageManager.MATCH_DEFAULT_ONLY).size() > 0;

        Log.d("e", " file intent safe " + safe);

        if (safe) {
            try {
                activity.startActivity(chooser);
            } catch (ActivityNotFoundException activityNotFound) {

                Toast.makeText(
                        activity, activity.getString(R.string.file_open_failed), Toast.LENGTH_SHORT)
                        .show();

                Log.e("e", "", activityNotFound);
            }
        } else {
            Toast.makeText(
                    activity, activity.getString(R.string.file_open_failed), Toast.LENGTH_SHORT)
                    .show();
        }
    }
}

/*
 * Stores in Realm a downloadable learning material, with its URL, name and size from JSON plus
 * local flags for downloading and preparing. getDownloadedMedia maps the material to a file on
 * local storage.
 */
package de.selvivo.android.model;

import android.content.Context;
import android.util.Log;

import app.prefs.FileUtils;
import io.realm.RealmObject;

import java.io.File;
import com.google.gson.annotations.SerializedName;

/**
 * The model object that contains information about a downloadable learning material.
 */
public class LearnMaterial extends RealmObject {

    @SerializedName("downloadUrl")
    private String downloadUrl;

    @SerializedName("name")
    private String name;

    @SerializedName("size")
    private double size;

    @SerializedName("sizeMetric")
    private String sizeMetric;

    private String uid;

    /**
     * These status flags are changed here only through setDownloading and setPreparing.
     */
    private boolean isDownloading;

    private boolean isPreparing;

    public LearnMaterial() {

    }

    /**
     * Joins the download directory, completeUrl, a separator and "learning-materials", with no
     * separator between the first two. For example, a directory "/d/" and completeUrl "lec7" give
     * "/d/lec7/learning-materials". The folder is created if missing, and the returned file is
     * named after the material and is not checked for existence.
     */
    public File getDownloadedMedia(Context context, String completeUrl) {
        String name = getName();
        String dirPath = String.format("%s%s%s%s", FileUtils.getDownloadDirectory(context, "selvivo-final-downloads")
                , completeUrl
                , File.separator
                , "learning-materials");
        Log.d("e", "dir:" + dirPath);
        File mediaStorageDir = new File(dirPath);
        if (!mediaStorageDir.exists()) mediaStorageDir.mkdirs();

        String mediaPath = String.format("%s%s%s", mediaStorageDir.getAbsoluteFile(), File.separator, name);

        File media = new File(mediaPath);
        Log.d("e", media.getAbsolutePath());

        return media;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getName() {
        return name;
    }

    public double getSize() {
        return size;
    }

    public String getSizeMetric() {
        return sizeMetric;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    public boolean isPreparing() {
        return isPreparing;
    }

    public void setDownloading(boolean downloading) {
        isDownloading = downloading;
    }

    public void setPreparing(boolean preparing) {
        isPreparing = preparing;
    }
}

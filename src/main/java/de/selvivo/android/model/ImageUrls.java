package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * The model object for the urls available for an image.
 */
public final class ImageUrls {

    /**
     * Unlike the other models here, this class is not a RealmObject.
     */
    @SerializedName("large")
    private String large;

    @SerializedName("logo")
    private String logo;

    public final String getLarge() {
        return large;
    }
}

package de.selvivo.android.model;

/**
 * The model object for the urls available for an image.
 */
public final class ImageUrls {

    /**
     * Unlike the other models here, this class is not a RealmObject.
     */
    @C6.c_2("large")
    private String large;

    @C6.c_2("logo")
    private String logo;

    public final String getLarge() {
        return large;
    }
}

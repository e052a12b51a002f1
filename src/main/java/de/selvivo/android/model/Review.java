package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * The reviews of a course: the mean rating and how many reviews it is made of.
 */
public class Review extends RealmObject {
    @SerializedName("value")
    private float value;
    @SerializedName("count")
    private int count;

    /** The mean rating. */
    public float getRating() {
        return value;
    }

    public int getCount() {
        return count;
    }
}

package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * The rating of a lecture: the mean value and how many ratings it is made of.
 */
public class Rating extends RealmObject {
    @PrimaryKey
    private String id;
    @SerializedName("value")
    private float value;
    @SerializedName("count")
    private int count;

    public Rating() {
        this.id = UUID.randomUUID().toString();
    }

    public String getId() {
        return id;
    }

    public float getValue() {
        return value;
    }

    public int getCount() {
        return count;
    }
}

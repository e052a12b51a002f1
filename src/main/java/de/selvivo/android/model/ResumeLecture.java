/*
 * Realm object keyed by id that Gson fills through its serialized names. Plain accessors read and
 * write it; nothing here checks or derives a value.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Where the user left off in a course: the lecture and the second to resume at, and when (seconds
 * since the epoch) it was saved.
 */
public class ResumeLecture extends RealmObject {
    /**
     * Realm keeps one stored object per primary key, so a course's resume point is found and
     * replaced by its id.
     */
    @PrimaryKey
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("normalizedTitle")
    private String normalizedTitle;
    @SerializedName("productId")
    private String productId;
    @SerializedName("seconds")
    private int seconds;
    @SerializedName("time")
    private int time;

    public String getId() {
        return id;
    }

    /**
     * Realm rejects changing the primary key of an object it already manages, so set the id before
     * the object is stored.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNormalizedTitle() {
        return normalizedTitle;
    }

    public void setNormalizedTitle(String normalizedTitle) {
        this.normalizedTitle = normalizedTitle;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * The position inside the lecture, counted in seconds.
     */
    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}

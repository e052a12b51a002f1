/*
 * Read-only Realm object that Gson fills from the keys id, title and imageUrl. Its id string is
 * the primary key, so Realm holds one stored article per id.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An article (topic review) that belongs to a course or lecture.
 */
public class TopicReview extends RealmObject {
    @PrimaryKey
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("imageUrl")
    private String imageUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}

package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * The 3D anatomy model shown with a lecture; contentId names the model.
 */
public class ThreeDModel extends RealmObject {
    @PrimaryKey
    private String id;
    @SerializedName("contentId")
    private String contentId;

    public ThreeDModel() {
        this.id = UUID.randomUUID().toString();
    }

    public String getId() {
        return id;
    }

    public String getContentId() {
        return contentId;
    }
}

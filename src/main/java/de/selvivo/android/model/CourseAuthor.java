package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * An author of a course as the course information shows it.
 */
public class CourseAuthor {
    @SerializedName("name")
    private String name;
    @SerializedName("status")
    private String status;
    @SerializedName("avatarUrl")
    private String avatarUrl;

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}

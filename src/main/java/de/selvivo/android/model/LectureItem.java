package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * An option of a list the server sends for a lecture, e.g. a kind of mistake to report.
 */
public class LectureItem {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

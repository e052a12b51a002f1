package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * The learn progress of a course as the server sends it.
 */
public class CourseLearnProgress extends RealmObject {
    @SerializedName("percent")
    private int percent;

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}

package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * The video part of a Progress: how much of the videos was watched, in percent.
 */
public class Video extends RealmObject {
    @SerializedName("percent")
    private int percent;

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}

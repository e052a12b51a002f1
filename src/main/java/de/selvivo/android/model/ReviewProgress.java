package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * The topic-review part of a Progress: how many articles there are and how much of them was read, in
 * percent.
 */
public class ReviewProgress extends RealmObject {
    @SerializedName("all")
    private int all;
    @SerializedName("percent")
    private int percent;

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}

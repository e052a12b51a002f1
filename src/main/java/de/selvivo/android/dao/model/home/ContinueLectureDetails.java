/*
 * Holds the value Gson reads from the "duration" key of a lecture's details object.
 */
package de.selvivo.android.dao.model.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContinueLectureDetails implements Serializable {
    @SerializedName("duration")
    private int duration;

    public int getDuration() {
        return this.duration;
    }
}

/*
 * Holds the second Gson reads from the "resume_second" key; getResumeSeconds returns it unchanged.
 */
package de.selvivo.android.dao.model.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContinueLectureVisited implements Serializable {
    @SerializedName("resume_second")
    private int resumeSecond;

    public int getResumeSeconds() {
        return this.resumeSecond;
    }
}

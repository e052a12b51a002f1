/*
 * Holds one assignment parsed by Gson from the server JSON, with nested Assigner and Progress
 * objects, the Exam and the content list it points to. Most members only hand back the parsed
 * values. The one computed value is the subline, which joins a localized duration with a plural
 * video count. Serializing an Item works only if the Exam and AssignmentContent values it holds
 * are Serializable too.
 */
package de.selvivo.android.dao.model.assignments;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import coil.size.DurationFormat;

import de.selvivo.android.R;
import de.selvivo.android.app.core.data.lobby.AssignmentContent;
import de.selvivo.android.model.Exam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One assignment of the user's study planner: what is assigned (content), by whom, until when, and
 * how far the user has got.
 */
public class Item implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("userAssignmentId")
    private int userAssignmentId;
    @SerializedName("title")
    private String title;
    @SerializedName("dueDate")
    private String dueDate;
    @SerializedName("isMandatory")
    private boolean isMandatory;
    /**
     * duration and videosCount have no getters; they only feed getFormattedSublineTextVideo.
     */
    @SerializedName("duration")
    private int duration;
    @SerializedName("videosCount")
    private int videosCount;
    @SerializedName("assigner")
    private Assigner assigner;
    @SerializedName("progress")
    private Progress progress;
    @SerializedName("exam")
    private Exam exam;
    /**
     * Starts as an empty list, so when the JSON has no content key getContent returns an empty
     * list rather than null.
     */
    @SerializedName("content")
    private List<AssignmentContent> content = new ArrayList<>();

    public String getId() {
        return id;
    }

    public int getUserAssignmentId() {
        return userAssignmentId;
    }

    public String getTitle() {
        return title;
    }

    public String getDueDate() {
        return dueDate;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public Assigner getAssigner() {
        return assigner;
    }

    public Progress getProgress() {
        return progress;
    }

    public Exam getExam() {
        return exam;
    }

    public List<AssignmentContent> getContent() {
        return content;
    }

    /**
     * The duration and the number of videos, e.g. "1 h 20 min / 12 videos".
     */
    public String getFormattedSublineTextVideo(Context context) {
        // The outer format only joins two finished strings, so Locale.US changes nothing in them.
        // The video part first picks the plural form for videosCount from the resources, then
        // fills the count into it with the default locale. In English, 1 takes the singular form
        // and 12 the plural one.
        return String.format(Locale.US, "%s / %s",
                DurationFormat.formatDurationLocalized(duration, context),
                String.format(context.getResources().getQuantityString(R.plurals.videos_template, videosCount), videosCount));
    }

    /**
     * Who set the assignment.
     */
    public static class Assigner implements Serializable {
        @SerializedName("id")
        private int id;
        @SerializedName("firstName")
        private String firstName;
        @SerializedName("lastName")
        private String lastName;

        public int getId() {
            return id;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }
    }

    /**
     * How far the user has got: a percentage and the status ("completed", "in-progress",
     * "not-on-track", "overdue" or "not-attempted").
     */
    public static class Progress implements Serializable {
        /**
         * Kept as the int the server sends; no range is checked here.
         */
        @SerializedName("percentage")
        private int percentage;
        @SerializedName("status")
        private String status;

        public int getPercentage() {
            return percentage;
        }

        public String getStatus() {
            return status;
        }
    }
}

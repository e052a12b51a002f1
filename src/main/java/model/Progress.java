package model;

import com.google.gson.annotations.SerializedName;

import de.selvivo.android.R;

/**
 * How far the user has got with an item, in percent, and the status icon, tint and label that
 * show it: 100 is done, any other positive value in progress, else not started.
 */
public abstract class Progress {
    @SerializedName("progress")
    private int progress;

    public int getProgress() {
        return progress;
    }

    public int getIconMapping() {
        return progress == 100 ? R.drawable.ic_lp_course_status_finished
                : progress > 0 ? R.drawable.ic_lp_course_status_open : R.drawable.lp_course_status_new;
    }

    public int getProgressIconTint() {
        return progress == 100 ? R.color.lp_all_green_success
                : progress > 0 ? R.color.lp_all_blue : R.color.lp_text_secondary;
    }

    public int getProgressLabel() {
        return progress == 100 ? R.string.course_progress_label_done
                : progress > 0 ? R.string.course_progress_label_in_progress : R.string.course_progress_label_not_started;
    }
}

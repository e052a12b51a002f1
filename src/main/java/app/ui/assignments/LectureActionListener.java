package app.ui.assignments;

import android.content.Context;

import de.selvivo.android.model.Lecture;

/**
 * What a list of lectures asks of its screen when the user turns a lecture's download switch.
 */
public interface LectureActionListener {

    void onDeleteLecture(Lecture lecture);

    /**
     * Returns true when the lecture was queued for download at once.
     */
    boolean onDownloadLecture(Context context, Lecture lecture);
}

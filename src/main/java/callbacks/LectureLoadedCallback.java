package callbacks;

import de.selvivo.android.model.Lecture;

/**
 * Receives the lecture that LectureDataSource.getLectureByUID loaded, or null when none came back.
 */
public interface LectureLoadedCallback {
    void onLectureLoaded(Lecture lecture);
}

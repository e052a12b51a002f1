package callbacks;

import de.selvivo.android.model.Lecture;

/**
 * Receives the lecture once LectureDataSource.getLectureSubtitles fetched its subtitles, or null
 * when the request failed.
 */
public interface TranscriptCallback {
    void onTranscriptAttached(Lecture lecture);
}

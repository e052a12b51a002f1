package de.selvivo.android.app.presentation.videolecture.transcript;

import androidx.lifecycle.D_2;
import androidx.lifecycle.s_2;

import transcript.TranscriptItem;

import de.selvivo.android.app.core.repository.lecture.LectureDataSource;

import java.util.List;

public final class TranscriptViewModel extends D_2 {
    public LectureDataSource lectureRepository;
    /**
     * Holds the transcript items. It is created once, never reassigned here, and exposed through
     * getSegments.
     */
    private s_2<List<TranscriptItem>> segments = new s_2<>();

    public final s_2<List<TranscriptItem>> getSegments() { return this.segments; }
}

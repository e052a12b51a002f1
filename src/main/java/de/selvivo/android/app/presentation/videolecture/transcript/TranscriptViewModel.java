package de.selvivo.android.app.presentation.videolecture.transcript;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import transcript.TranscriptItem;

import de.selvivo.android.app.core.repository.lecture.LectureDataSource;

import java.util.List;

public final class TranscriptViewModel extends ViewModel {
    public LectureDataSource lectureRepository;
    /**
     * Holds the transcript items. It is created once, never reassigned here, and exposed through
     * getSegments.
     */
    private MutableLiveData<List<TranscriptItem>> segments = new MutableLiveData<>();

    public final MutableLiveData<List<TranscriptItem>> getSegments() { return this.segments; }
}

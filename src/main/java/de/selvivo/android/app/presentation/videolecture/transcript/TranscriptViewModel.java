package de.selvivo.android.app.presentation.videolecture.transcript;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import transcript.TranscriptItem;

import de.selvivo.android.app.core.repository.lecture.LectureDataSource;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TranscriptViewModel extends ViewModel {
    public LectureDataSource lectureRepository;
    /**
     * Holds the transcript items. It is created once, never reassigned here, and exposed through
     * getSegments.
     */
    private MutableLiveData<List<TranscriptItem>> segments = new MutableLiveData<>();

    public final MutableLiveData<List<TranscriptItem>> getSegments() { return this.segments; }

    /**
     * Loads the transcript at url for the lecture in the given language; the parsed items arrive
     * in segments, and a failure leaves them as they were.
     */
    public final void getTranscript(String url, String lectureId, String language) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> LoadTranscriptKt.loadTranscript(this, url, lectureId, language, continuation));
    }
}

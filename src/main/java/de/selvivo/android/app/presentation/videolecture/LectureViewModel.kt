/*
 * Holds the lecture screen's state as LiveData, which the repository callbacks fill in. repository
 * and application are lateinit, so both must be assigned before any loader runs, or reading them
 * throws. Loaders set loading to true before a request and back to false in its callback. Offline,
 * getLectureData does nothing at all. getLecture instead falls back to a local lookup through the
 * repository.
 */
package de.selvivo.android.app.presentation.videolecture

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.core.repository.lecture.LectureDataSource
import de.selvivo.android.app.presentation.videolecture.transcript.SeekEvent
import de.selvivo.android.dao.model.courses.Item
import de.selvivo.android.model.Lecture
import de.selvivo.android.model.LectureItem
import kotlinx.coroutines.launch

class LectureViewModel : ViewModel() {

    lateinit var repository: LectureDataSource

    val lectureState: MutableLiveData<Lecture> = MutableLiveData()
    /**
     * lectureResult is filled only by getLectureData, while lectureState is filled by getLecture;
     * updateCaptionUrl reads only lectureState.
     */
    val lectureResult: MutableLiveData<Lecture?> = MutableLiveData()
    val selectedTranscript: MutableLiveData<SeekEvent> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val error: MutableLiveData<Throwable> = MutableLiveData()
    val captionUrl: MutableLiveData<String> = MutableLiveData()
    val continueLectures: MutableLiveData<List<Item>> = MutableLiveData()
    val mistakeTypes: MutableLiveData<List<LectureItem>> = MutableLiveData()
    val selfAssignmentRemoved: MutableLiveData<Boolean> = MutableLiveData()

    lateinit var application: SelvivoApplication


    fun getContinueLectures(context: Context) {
        // The failure callback is empty, so a failed load leaves continueLectures unchanged.
        repository.loadLectureItems(context, { continueLectures.value = it }, { })
    }


    fun getLectureData(context: Context?, courseId: String?, lectureId: String?) {
        if (application.isNetworkAvailable) {
            loading.setValue(true)
            // Every argument must be non-null, because the !! operators throw otherwise.
            repository.getLectureData(context!!, courseId!!, lectureId!!, {
                lectureResult.setValue(it)
                loading.setValue(false)
            })
        }
    }

    fun getLecture(id: String) {
        viewModelScope.launch {
            if (application.isNetworkAvailable) {
                loading.value = true
                // Both the success and the error callback reset loading, so it returns to false on
                // either outcome.
                repository.loadLectureDetails(id, { lecture ->
                    lectureState.value = lecture
                    loading.value = false
                }, { throwable ->
                    error.value = throwable
                    loading.value = false
                })
            } else {
                loading.value = true
                // The offline path reads the lecture directly inside the same coroutine, with
                // loading set around the lookup.
                lectureState.value = repository.findLectureById(id)
                loading.value = false;
            }
        }
    }

    /**
     * Loads the report options for a report type ("video" or "quiz") into mistakeTypes.
     */
    fun getReportMistakeTypes(type: String, context: Context) {
        // Failures go to the same error LiveData that getLecture uses, so observers cannot tell
        // the two sources apart.
        repository.fetchLectureComments(type, context, { mistakeTypes.value = it }, { error.value = it })
    }

    fun updateCaptionUrl(language: String?) {
        // English captions are used when captions are off or no language is set
        val lang: String = if (language != "off" && !language.isNullOrEmpty()) language else "en"

        // The result is null if no lecture is loaded yet or no caption has that code, for example
        // "fr" when only "en" and "de" captions exist.
        captionUrl.value = lectureState.value?.captions
                ?.find { it.languageCode == lang }?.url

    }

    /**
     * selfAssignmentRemoved receives whatever result removeSelfAssignment reports for this
     * assignment.
     */
    fun removeSelfAssignment(assignmentId: Int) {
        viewModelScope.launch {
            repository.removeSelfAssignment(assignmentId, { selfAssignmentRemoved.value = it })
        }

    }

    fun setSelectedTranscript(seekEvent: SeekEvent?) {
        // Passing null clears the selection for observers.
        selectedTranscript.value = seekEvent
    }

}

package de.selvivo.android.module.structure

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.selvivo.android.app.core.repository.courseInformation.CourseInformationSource
import de.selvivo.android.service.response.ResponseStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Switches the user's curriculum (medical topic) on the server for the curriculum pickers.
 */
class CurriculumPickerCourseViewModel : ViewModel() {

    /**
     * Must be assigned before switchCurriculum runs; otherwise the lateinit access throws.
     */
    lateinit var repository: CourseInformationSource

    /**
     * The topic id once the server accepted the switch, 0 when it refused or failed.
     */
    val switchedCurriculumId = MutableLiveData<Int>()

    fun switchCurriculum(topicId: Int?) {
        viewModelScope.launch {
            val status = withContext(Dispatchers.IO) {
                repository.loadCourseInformation(topicId, null)
            }
            switchedCurriculumId.value =
                if (status == ResponseStatusCode.CONTENT_ACCESSIBLE) topicId ?: 0 else 0
        }
    }
}

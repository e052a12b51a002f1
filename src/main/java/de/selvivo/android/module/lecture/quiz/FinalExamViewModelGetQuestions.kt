/*
 * Builds the questions URL for a course title and publishes whatever question list the lecture
 * repository returns.
 */
package de.selvivo.android.module.lecture.quiz

import androidx.lifecycle.viewModelScope
import api.urls.ApiUrls
import de.selvivo.android.SelvivoApplication
import kotlinx.coroutines.launch

internal fun FinalExamViewModel.getQuestions(normalizedTitle: String, lectureUID: String, isExam: Boolean) {
    viewModelScope.launch {
        // Combines the latest API base with the title-specific JSON path.
        val url = ApiUrls.getLatestApiUrl(SelvivoApplication.getInstance(),
            ApiUrls.format("course/questions/%s.json", normalizedTitle))

        lectureRepository.getLectureQuestions(url, lectureUID, isExam) {
            // Runs inside the repository's callback, so questionsData changes only once the
            // repository calls back.
            questionsData.value = it
        }
    }
}

/*
 * Fetches a course from the server, stores exam state for it in Realm, and only then publishes it.
 */
package de.selvivo.android.module.lecture.quiz

import androidx.lifecycle.viewModelScope
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun FinalExamViewModel.getCourseExam(normalizedTitle: String) {
    viewModelScope.launch {
        // Only the network call runs on IO; the Realm transaction and the LiveData update run on
        // the scope's main dispatcher.
        val course = withContext(Dispatchers.IO) { coursesRepository.fetchCourseFromServer(normalizedTitle) }
        Realm.getDefaultInstance().use { it.executeTransaction(ExamStateTransaction(this@getCourseExam, course)) }
        selectedCourseData.value = course
    }
}

/*
 * Loads one lecture from the default Realm inside viewModelScope, which runs on the main thread,
 * and publishes it through LiveData for the quiz overview screen.
 */
package de.selvivo.android.app.presentation.videolecture.quizoverview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.selvivo.android.model.Lecture
import io.realm.Realm
import kotlinx.coroutines.launch

class QuizOverviewViewModel : ViewModel() {
    private val lectureData = MutableLiveData<Lecture>()

    fun getLectureData(): LiveData<Lecture> = lectureData as LiveData<Lecture>

    fun getLecture(lectureId: Int) {
        viewModelScope.launch {
            // refresh moves the instance to the latest written state, and copyFromRealm detaches
            // the lecture so it stays usable after use closes the Realm; a missing lecture posts
            // null.
            Realm.getDefaultInstance().use { realm ->
                realm.refresh()
                val lecture = Lecture.getLecture(realm, Lecture.getLuid(lectureId))

                lectureData.value = lecture?.let { realm.copyFromRealm(it) }
            }
        }
    }
}

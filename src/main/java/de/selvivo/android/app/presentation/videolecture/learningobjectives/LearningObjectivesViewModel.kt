/*
 * Loads a lecture's learning objectives from the default Realm and publishes them through
 * LiveData. The query runs in viewModelScope, on the main thread, inside a use block that closes
 * the Realm.
 */
package de.selvivo.android.app.presentation.videolecture.learningobjectives

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.selvivo.android.model.Lecture
import de.selvivo.android.model.LearningObjective
import io.realm.Realm
import kotlinx.coroutines.launch

class LearningObjectivesViewModel: ViewModel() {

    private val objectives = MutableLiveData<List<LearningObjective>>()
    val objectivesLiveData get() = objectives as LiveData<List<LearningObjective>>

    fun getLearningObjectives(lectureUid: String) {
        viewModelScope.launch {
            Realm.getDefaultInstance().use { realm ->
                val lecture = Lecture.getLecture(realm, lectureUid)
                // copyFromRealm detaches the objects, so observers can still read them after the
                // Realm closes.
                objectives.value = realm.copyFromRealm(lecture.learningObjectives)
            }
        }
    }
}

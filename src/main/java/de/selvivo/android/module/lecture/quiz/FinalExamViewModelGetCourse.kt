/*
 * Loads a course by uid from the default Realm and publishes it through courseData.
 */
package de.selvivo.android.module.lecture.quiz

import androidx.lifecycle.viewModelScope
import de.selvivo.android.model.Course
import io.realm.Realm
import kotlinx.coroutines.launch

internal fun FinalExamViewModel.getCourse(uid: String) {
    viewModelScope.launch {
        // use closes the Realm instance even if the lookup throws.
        Realm.getDefaultInstance().use { realm ->
            courseData.value = Course.getCourse(realm, uid)
        }
    }
}

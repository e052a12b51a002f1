/*
 * Loads a lecture's learning materials from the default Realm on the main thread and publishes
 * them through LiveData for MaterialsFragment.
 */
package de.selvivo.android.app.presentation.videolecture.materials

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.selvivo.android.model.LearnMaterial
import de.selvivo.android.model.Lecture
import io.realm.Realm
import kotlinx.coroutines.launch

class MaterialsViewModel: ViewModel() {

    private val materials = MutableLiveData<List<LearnMaterial>>()
    val materialsLiveData get() = materials as LiveData<List<LearnMaterial>>

    fun getLectureMaterials(lectureUid: String) {
        viewModelScope.launch {
            Realm.getDefaultInstance().use { realm ->
                val lecture = Lecture.getLecture(realm, lectureUid)
                // copyFromRealm detaches the list so it stays readable after the use block closes
                // the Realm.
                materials.value = realm.copyFromRealm(lecture.learnMaterials)
            }
        }
    }
}

/*
 * Stores learn materials for one lecture in a single Realm transaction, resolving the lecture by
 * UID within that same realm instance.
 */
package de.selvivo.android.app.core.repository.lecture

import de.selvivo.android.model.Lecture
import de.selvivo.android.model.LearnMaterial
import io.realm.Realm
import transactions.LearnMaterialsTransaction

internal fun LectureRepository.saveLearnMaterials(
    learnMaterials: List<LearnMaterial>,
    lectureUID: String,
) {
    // use closes the realm instance after the transaction, including when the transaction throws.
    Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction(
            LearnMaterialsTransaction(
                Lecture.getLecture(realm, lectureUID),
                learnMaterials,
            ),
        )
    }
}

/*
 * Realm transaction that stamps a lecture with its uppercased uId as productId and a size taken
 * from the map, then saves it.
 */
package de.selvivo.android.app.core.repository.courses

import de.selvivo.android.model.Lecture
import io.realm.Realm
import java.util.Locale

/**
 * We are copying item to the database
 */
class LectureFileSizeUpdaterAlt internal constructor(private val realm: Realm, private val lecture: Lecture, private val fileSizes: Map<String, Int>) : Realm.Transaction {

    override fun execute(realm: Realm) {
        lecture.productId = lecture.uId.uppercase(Locale.getDefault())

        // The map must be keyed by the uppercased uId, the same string written to productId above.
        val fileSize = fileSizes[lecture.uId.uppercase(Locale.getDefault())] ?: 0
        // A map value of 250 is stored as 250000.
        lecture.fileSize = fileSize * 1000

        this.realm.copyToRealmOrUpdate(lecture)
    }
}

/*
 * Realm transaction that sets a lecture's productId to its uppercased uId and a scaled file size,
 * then saves the lecture.
 */
package de.selvivo.android.app.core.repository.courses

import de.selvivo.android.model.Lecture
import io.realm.Realm
import java.util.Locale

class LectureFileSizeUpdater internal constructor(private val realm: Realm, private val lecture: Lecture, private val fileSizes: Map<String, Int>) : Realm.Transaction {

    override fun execute(realm: Realm) {
        lecture.productId = lecture.uId.uppercase(Locale.getDefault())
        val fileSize = fileSizes[lecture.uId.uppercase(Locale.getDefault())] ?: 0
        // The map value is multiplied by 1000, so 250 is stored as 250000, and a missing key
        // stores 0.
        lecture.fileSize = fileSize * 1000
        this.realm.copyToRealmOrUpdate(lecture)
    }
}

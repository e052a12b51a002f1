package de.selvivo.android.app.core.repository.lecture

import de.selvivo.android.model.Lecture
import de.selvivo.android.model.LearnProgress
import io.realm.Realm

/**
 * [Realm.Transaction] used to execute realm query
 * that stores a [LearnProgress] for the given [Lecture].
 *
 * @property lecture [Lecture] the progress belongs to.
 * @property second [LearnProgress.second] value of progress.
 * @property time [LearnProgress.time] value of progress.
 */
class LectureTimestampTransaction(
        private val lecture: Lecture?,
        private val second: Int,
        private val time: Int
) : Realm.Transaction {

    /**
     * Executes transaction on [realm] instance.
     */
    override fun execute(realm: Realm) {
        // A new LearnProgress is built on every call; with a null lecture its lectureUId is null.
        realm.copyToRealmOrUpdate(
                LearnProgress().apply {
                    lectureUId = lecture?.uId
                    // The qualified this is needed because a plain second inside apply would mean
                    // the LearnProgress property.
                    second = this@LectureTimestampTransaction.second
                    time = this@LectureTimestampTransaction.time
                }
        )
    }
}

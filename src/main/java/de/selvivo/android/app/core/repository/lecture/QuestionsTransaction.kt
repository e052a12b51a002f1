package de.selvivo.android.app.core.repository.lecture

import de.selvivo.android.model.Course
import de.selvivo.android.model.Lecture
import de.selvivo.android.model.Question
import io.realm.Realm
import io.realm.RealmList

/**
 * [Realm.Transaction] used to execute realm query
 * that updates or adds [Question] list to [Lecture]
 * and [Course].
 *
 * @property lecture [Lecture] to be updated.
 * @property questions [List] of [Question] to update or to be added.
 * @property updateCourse [Boolean] value that indicates that
 * when we should update Course questions as well.
 * @property c [Realm] instance.
 */
class QuestionsTransaction(
        private val lecture: Lecture?,
        private val questions: List<Question>,
        private val updateCourse: Boolean,
        private val c: Realm,
        private val courseId: String
) : Realm.Transaction {

    /**
     * Executes transaction on [realm] instance.
     */
    override fun execute(realm: Realm) {
        // A null lecture skips this part; the course may still be updated below.
        lecture?.let {
            // Existing lecture questions are deleted before the new list is attached.
            it.questions.deleteAllFromRealm()
            it.questions = RealmList<Question>().apply {
                questions.forEach {
                    add(realm.copyToRealmOrUpdate(it))
                }
            }
        }

        // The course questions are replaced only when updateCourse is set.
        if (updateCourse) {
            // If no course matches courseId, nothing more is written.
            Course.getCourse(c, courseId)?.let {
                it.questions.deleteAllFromRealm()
                it.questions = RealmList<Question>().apply {
                    questions.forEach {
                        add(realm.copyToRealmOrUpdate(it))
                    }
                }
            }
        }
    }
}

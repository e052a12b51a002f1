package de.selvivo.android.app.core.repository.lecture

import de.selvivo.android.model.Assignment
import de.selvivo.android.model.Lecture
import io.realm.Realm

/**
 * [Realm.Transaction] used to execute realm query
 * that updates [Lecture] with given [Assignment].
 *
 * @property lecture [Lecture] to be updated.
 * @property assignment Assignment to be added to [lecture].
 * @property c [Realm] instance.
 */
class AssignmentTransaction(
        private val lecture: Lecture,
        private val assignment: Assignment,
        private val c: Realm,
        private val repository: LectureRepository
) : Realm.Transaction {

    /**
     * Executes transaction on [c] instance.
     */
    override fun execute(realm: Realm) {
        // The old assignment is deleted so it does not stay in the Realm once replaced.
        lecture.assignment?.deleteFromRealm()
        lecture.assignment = when {
            // A nonzero id is stored under that id as it is.
            assignment.id != 0 ->
                c.copyToRealmOrUpdate(assignment)
            else -> {
                // New local assignments get ids below the current minimum.
                val numericId = try {
                    // Example: a minimum id of 5 gives -1 and a minimum of -3 gives -4; with no
                    // assignments the id is 0.
                    c.where(Assignment::class.java).min("id")?.let {
                        (if (it.toInt() > 0) 0 else it.toInt()) - 1
                    } ?: 0
                } catch (e: ArrayIndexOutOfBoundsException) {
                    -1
                }

                assignment.id = numericId
                c.copyToRealmOrUpdate(assignment)
            }
        }

        // The lecture is saved last so it points at the stored assignment.
        realm.copyToRealmOrUpdate(lecture)
    }
}

package de.selvivo.android.app.core.repository.lecture

import de.selvivo.android.model.Course
import de.selvivo.android.model.ResumeLecture
import io.realm.Realm
import kotlin.jvm.internal.Ref

/**
 * [Realm.Transaction] used to execute realm query
 * that adds given [ResumeLecture] to [Course].
 *
 * @property lecture [ResumeLecture] to be added to [course].
 * @property course [Course] instance.
 * @property c [Realm] instance.
 */
class ResumeLectureTransaction(
        private val lecture: ResumeLecture?,
        private val course: Course,
        private val result: Ref.ObjectRef<ResumeLecture?>,
        private val c: Realm
) : Realm.Transaction {

    /**
     * Executes transaction on [realm] instance.
     */
    override fun execute(realm: Realm) {
        // With a null lecture the course is unchanged and result gets its current resume lecture.
        if (lecture != null) {
            // The old resume lecture is deleted before it is replaced.
            course.resumeLecture?.deleteFromRealm()
            lecture.let {
                // result receives the managed copy, not the passed object.
                result.element = realm.copyToRealmOrUpdate(it)
                course.resumeLecture = result.element
            }.also {
                // The course is saved after its reference has been set.
                c.copyToRealmOrUpdate(course)
            }
        } else {
            result.element = course.resumeLecture
        }
    }
}

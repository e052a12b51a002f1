package de.selvivo.android.app.core.repository.lecture

import de.selvivo.android.model.Course
import de.selvivo.android.model.Lecture
import io.realm.Realm
import kotlin.jvm.internal.Ref

/**
 * [Realm.Transaction] used to cache [Lecture] into [Realm].
 *
 * @property lecture [Lecture] instance to be cached.
 * @property updated [Boolean] value that provides that lecture updated.
 */
class LocalLectureUpdateTransaction(
    private val lecture: Ref.ObjectRef<Lecture?>,
    private val updated: Ref.BooleanRef
) : Realm.Transaction {

    /**
     * Executes transaction that caches [lecture].
     */
    override fun execute(realm: Realm) {
        // The ref is overwritten with the result of Course.updateLocalLecture.
        lecture.element = Course.updateLocalLecture(lecture.element)
        // updated is true exactly when that result is non-null; callers read both refs afterwards.
        updated.element = lecture.element != null
    }
}

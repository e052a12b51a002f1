package de.selvivo.android.app.core.repository.lecture

import de.selvivo.android.model.Question
import kotlin.jvm.internal.Ref

// Hands the loaded questions back to the caller.
class LectureQuestionsDelivery(
    private val completionHandler: (List<Question>) -> Unit,
    private val questions: Ref.ObjectRef<List<Question>>
) {
    /**
     * Reads the ref's current element, so a value set after construction is delivered.
     */
    fun run() {
        completionHandler(questions.element)
    }
}

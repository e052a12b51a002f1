/*
 * Wraps a question-list callback as a Function1 object that forwards each invocation unchanged.
 */
package de.selvivo.android.app.core.repository.lecture

import de.selvivo.android.model.Question

internal class QuestionsSuccessHandler(private val successHandler: (List<Question>) -> Unit) :
    Function1<List<Question>, Unit> {
    override fun invoke(questions: List<Question>) = successHandler(questions)

}

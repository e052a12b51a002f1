/*
 * Handles a question list for a known exam by hiding the container, storing the list and updating
 * the exam state.
 */
package de.selvivo.android.module.lecture.quiz

import android.view.View
import de.selvivo.android.model.Exam
import de.selvivo.android.model.Question

internal class FinalExamOverviewFragmentSetObserversExamLambda(
    private val fragment: FinalExamOverviewFragment,
    private val exam: Exam
) : (List<Question>) -> Unit {
    override fun invoke(questions: List<Question>) {
        fragment.binding.container.visibility = View.GONE
        // Assigned before updateExamState so that call already sees the new list.
        fragment.questions = questions
        fragment.updateExamState(exam, questions.size)
    }
}

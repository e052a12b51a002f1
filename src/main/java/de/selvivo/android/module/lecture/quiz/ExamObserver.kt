/*
 * When an exam arrives, subscribes to the view model's course data and passes each result,
 * together with that exam, on.
 */
package de.selvivo.android.module.lecture.quiz

import de.selvivo.android.model.Exam

internal class ExamObserver(private val fragment: FinalExamOverviewFragment) : (Exam) -> Unit {
    override fun invoke(exam: Exam) {
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed.
        fragment.viewModel.getCourse().observe(fragment.viewLifecycleOwner, androidx.lifecycle.Observer(FinalExamOverviewFragmentSetObserversExamLambda(fragment, exam)))
    }
}

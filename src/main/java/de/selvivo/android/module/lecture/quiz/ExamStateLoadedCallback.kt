/*
 * Publishes a loaded Exam into QuizExamViewModel.examState; setValue requires the main thread.
 */
package de.selvivo.android.module.lecture.quiz

import de.selvivo.android.model.Exam

class ExamStateLoadedCallback(private val model: QuizExamViewModel) : (Exam)->Unit {
    override fun invoke(exam: Exam) {
        model.examState.value = (exam)
    }
}

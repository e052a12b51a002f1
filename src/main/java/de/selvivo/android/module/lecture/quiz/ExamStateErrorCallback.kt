/*
 * Forwards an exam-state loading error into QuizExamViewModel.examStateError; setValue needs the
 * main thread.
 */
package de.selvivo.android.module.lecture.quiz

class ExamStateErrorCallback(private val model: QuizExamViewModel) : (Throwable?)->Unit {
    override fun invoke(e: Throwable?) {
        model.examStateError.value = (e)
    }
}

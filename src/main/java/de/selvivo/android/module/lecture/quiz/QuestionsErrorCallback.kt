/*
 * Forwards a question-loading error into QuizExamViewModel.questionsError; setValue needs the main
 * thread.
 */
package de.selvivo.android.module.lecture.quiz

class QuestionsErrorCallback(private val model: QuizExamViewModel) : (Throwable?)->Unit {
    override fun invoke(e: Throwable?) {
        model.questionsError.value = (e)
    }
}

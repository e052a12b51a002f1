/*
 * Publishes the loaded question list to QuizExamViewModel.questions for its observers; setValue
 * needs the main thread.
 */
package de.selvivo.android.module.lecture.quiz

import de.selvivo.android.model.Question

class QuestionsLoadedCallback(private val model: QuizExamViewModel) : (List<Question>)->Unit {
    override fun invoke(questions: List<Question>) {
        model.questions.value = (questions)
    }
}

/*
 * Stores the saved final-exam string in QuizExamViewModel.finalExamResult; setValue needs the main
 * thread.
 */
package de.selvivo.android.module.lecture.quiz

class FinalExamSavedCallback(private val model: QuizExamViewModel) : (String)->Unit {
    override fun invoke(value: String) {
        model.finalExamResult.value = (value)
    }
}

/*
 * Loads quiz exam questions and exam state through QuizDataSource and exposes the results as
 * LiveData, with each repository callback class writing into its matching success or error field.
 * Answer submission runs in viewModelScope and publishes the response through the read-only
 * answerItems.
 */
package de.selvivo.android.module.lecture.quiz

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.selvivo.android.app.core.repository.quiz.QuizDataSource
import quizprogress.QuizProgressResponse as AnswerItem
import de.selvivo.android.model.AnswerSubmission
import de.selvivo.android.model.Exam
import de.selvivo.android.model.Question
import kotlinx.coroutines.launch

/**
 * Holds the quiz exam questions, the exam state, the final exam results and the saved answers.
 */
class QuizExamViewModel : ViewModel() {
    /**
     * Must be assigned before any load or save call, otherwise the lateinit access throws.
     */
    lateinit var repository: QuizDataSource
    val questions = MutableLiveData<List<Question>>()
    val questionsError = MutableLiveData<Throwable>()
    val examState = MutableLiveData<Exam>()
    val examStateError = MutableLiveData<Throwable>()
    val finalExamResult = MutableLiveData<String>()
    val finalExamError = MutableLiveData<Throwable>()
    /**
     * Kept private so that only saveAnswers writes to it, while observers use answerItems.
     */
    private val _answerItems = MutableLiveData<AnswerItem>()
    val answerItems: LiveData<AnswerItem>
        get() = _answerItems

    /**
     * Success and failure are routed into separate LiveData fields, questions and questionsError.
     */
    fun getQuizExamQuestions(context: Context, examId: Int) {
        repository.loadQuestions(context, examId, QuestionsLoadedCallback(this), QuestionsErrorCallback(this))
    }

    fun getQuizExamState(context: Context, examId: Int) {
        repository.loadExam(context, examId, ExamStateLoadedCallback(this), ExamStateErrorCallback(this))
    }

    fun saveAnswers(postData: AnswerSubmission?) {
        // Work launched in viewModelScope is cancelled when this ViewModel is cleared.
        viewModelScope.launch {
            repository.submitAnswer(postData) {
                _answerItems.value = (it)
            }
        }
    }
}

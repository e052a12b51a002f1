/*
 * Holds the lecture and answer-submission state for a spaced repetition question screen.
 * getLecture(uID) reads one Lecture from the default Realm by its "uId" field and publishes a
 * detached copy through the lecture LiveData. saveAnswers hands an AnswerSubmission to the
 * repository and publishes the callback result through answers. repository is lateinit, so it must
 * be assigned before saveAnswers runs, or the access throws.
 */
package de.selvivo.android.module.spaced_repetition

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.selvivo.android.app.core.repository.quiz.QuizDataSource
import quizprogress.QuizProgressResponse as AnswerItem
import de.selvivo.android.model.AnswerSubmission
import de.selvivo.android.model.Lecture
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SpacedRepetitionQuestionViewModel : ViewModel() {
    lateinit var repository: QuizDataSource

    private val lecture = MutableLiveData<Lecture>()
    private val answers = MutableLiveData<AnswerItem>()
    /**
     * JvmName keeps the JVM getter as getAnswers() instead of getGetAnswers().
     */
    @get:JvmName("getAnswers") val getAnswers: LiveData<AnswerItem>
        get() = answers
    /**
     * This exposes the mutable LiveData itself, so callers can also set the lecture directly; the
     * no-argument getter does not clash with getLecture(String?) on the JVM.
     */
    @get:JvmName("getLecture") val getLecture: MutableLiveData<Lecture>
        get() = lecture

    fun getLecture(uID: String?) {
        viewModelScope.launch {
            // The Realm instance is opened, queried and closed inside use on the Main dispatcher.
            val loadedLecture = withContext(Dispatchers.Main) {
                Realm.getDefaultInstance().use { realm ->
                    realm.where(Lecture::class.java)
                        .equalTo("uId", uID)
                        .findFirst()?.let { realm.copyFromRealm(it) }
                }
            }
            // An unknown or null uId (a question opened on its own, e.g. from the search) leaves the previous
            // lecture in place, and observers get no update.
            if (loadedLecture != null) {
                // copyFromRealm detached the object, so it stays readable even though use has
                // already closed the instance.
                lecture.value = loadedLecture
            }
        }
    }


    fun saveAnswers(postData: AnswerSubmission) {
        viewModelScope.launch {
            // Each callback result replaces the previous answers value, so observers only see the
            // latest one.
            repository.submitAnswer(postData) { result -> answers.value = result }
        }
    }
}

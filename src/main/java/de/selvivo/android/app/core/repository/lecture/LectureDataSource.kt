/*
 * Declares the lecture operations a repository must supply: details, transcripts and subtitles,
 * questions, comments, notes, topic reviews, downloads, and removing, verifying or clearing
 * lectures. Almost every method returns Unit and reports through callbacks, usually a success
 * lambda paired with a Throwable handler. The suspend methods also deliver through callbacks,
 * except resumeLecture, which returns its value. Lecture ids are String uids in some methods and
 * Int in others, so callers must pass the form each signature declares.
 */
package de.selvivo.android.app.core.repository.lecture

import android.content.Context
import callbacks.LectureLoadedCallback
import callbacks.LecturesVerifiedCallback
import callbacks.TranscriptCallback
import de.selvivo.android.dao.model.courses.Item
import de.selvivo.android.model.Comment
import de.selvivo.android.model.Lecture
import de.selvivo.android.model.LectureItem
import de.selvivo.android.model.Question
import de.selvivo.android.model.ResumeLecture
import de.selvivo.android.model.TopicReview
import transcript.TranscriptItem

/**
 * The lecture data interface as Kotlin source, with the members LectureRepository implements:
 * LectureDataSource.java beside it is a compiler-lowered form under other names, whose suspend
 * functions take a Continuation.
 */
interface LectureDataSource {
    fun loadLectureDetails(id: String, successHandler: (Lecture) -> Unit, failureHandler: (Throwable) -> Unit)

    /**
     * Declares no failure handler, and the Lecture handed to successHandler may be null.
     */
    fun getLectureData(context: Context, lectureId: String, assignmentId: String, successHandler: (Lecture?) -> Unit)

    /**
     * Although it suspends, the transcript items and any failure still go to the handlers, not to
     * a return value.
     */
    suspend fun getTranscript(
        lectureId: String,
        url: String,
        languageCode: String,
        successHandler: (List<TranscriptItem>) -> Unit,
        failureHandler: (Throwable) -> Unit,
    )

    fun removeLecture(context: Context, lectureId: String)

    /**
     * Takes an Int id, unlike removeLecture, and reports the outcome as a Boolean.
     */
    suspend fun removeSelfAssignment(lectureId: Int, callback: (Boolean) -> Unit)

    /**
     * Answers synchronously instead of through a callback, and the result may be null.
     */
    fun findLectureById(id: String): Lecture?

    fun verifyLectures(callback: LecturesVerifiedCallback, lectureUIDs: ArrayList<String>)

    fun loadLectureItems(context: Context, successHandler: (List<Item>) -> Unit, failureHandler: (Throwable) -> Unit)

    fun fetchLectureComments(
        lectureUID: String,
        context: Context,
        callback: (List<LectureItem>) -> Unit,
        failureHandler: (Throwable) -> Unit,
    )

    suspend fun resumeLecture(lectureUID: String): ResumeLecture?

    fun refreshQuestions(context: Context, lectureId: String, spId: String, callback: (List<Question>) -> Unit)

    fun getLectureQuestions(url: String, lectureUID: String, isExam: Boolean, completionHandler: (List<Question>) -> Unit)

    fun getLectureByUID(lectureId: Int, callback: LectureLoadedCallback)

    fun updateLecture(progress: Int, lecture: Lecture?)

    /**
     * The callback takes no arguments, so it carries no result back to the caller.
     */
    fun lectureDlms(lectureUID: String, callback: () -> Unit)

    fun getTopicReviews(lectureUID: Int, callback: (List<TopicReview>) -> Unit)

    fun getLectureComments(lectureUid: String, callback: () -> Unit)

    /**
     * The (Comment) handler is the parameter named context and the (Throwable) handler is the one
     * named callback; lectureId may be null.
     */
    fun fetchLectureQuestions(commentText: String, lectureId: Int?, context: (Comment) -> Unit, callback: (Throwable) -> Unit)

    fun downloadDlms(downloadUrl: String, completionHandler: (String) -> Unit)

    fun getLectureNotes(lectureUid: String, callback: () -> Unit)

    /**
     * Reports through a TranscriptCallback object rather than through lambdas.
     */
    fun getLectureSubtitles(url: String, UId: String, lectureUID: String, languageCode: String, callback: TranscriptCallback)

    fun clearLectures()

    /** Downloads a caption file and hands its local path to the handler (QueuedLectureDownloader). */
    fun submitLectureRating(url: String, UId: String, lectureUID: String, languageCode: String, completionHandler: (String) -> Unit)

    /** Asks which downloaded lectures are still allowed, by upper-case uid (LectureDownloader). */
    fun checkLecturesAvailability(successHandler: (Map<String, Boolean>) -> Unit, lectureUIDs: List<String>)
}

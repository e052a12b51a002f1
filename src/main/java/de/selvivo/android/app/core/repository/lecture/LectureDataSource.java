/*
 * Declares the lecture repository's operations: downloads and learning materials, progress and
 * completion, comments and questions, ratings, notes and lecture lookup and removal. Methods
 * taking a Continuation follow Kotlin's suspend convention and return either the result or a
 * suspension marker as Object. The rest report through Function0 or Function1 callbacks. Several
 * fetches take only a success callback, so their signatures give a caller no failure path.
 */
package de.selvivo.android.app.core.repository.lecture;

import android.content.Context;

import app.download.DownloadCallback;
import app.download.QueueCallback;
import app.download.RemoveMissingCallback;

import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.LectureItem;
import de.selvivo.android.model.Question;
import de.selvivo.android.model.ResumeLecture;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Most methods take lecture ids as Strings, but updateLecture, checkLectureCompleted and
 * updateQueueStatus take an int. A caller holding one form must convert it to the other.
 */
public interface LectureDataSource {

    public void cancelLectureDownload(String lectureId, Function0<Unit> callback);

    void getLearnMaterials(String lectureId, Function0<Unit> callback);

    Object getLectureProgress(String lectureId, Continuation<? super ResumeLecture> continuation);

    void updateLecture(int lectureId, Lecture resumeLecture);

    /**
     * This method both suspends and takes a callback. Its Continuation carries only Unit, so the
     * Boolean answer arrives through the callback.
     */
    Object checkLectureCompleted(int lectureId, Function1<? super Boolean, Unit> callback, Continuation<? super Unit> continuation);

    void loadLectureItems(Context context, Function1<? super List<? extends Item>, Unit> onSuccess, Function1<? super Throwable, Unit> onFailure);

    void checkLecturesAvailability(RemoveMissingCallback removeMissingCallback, List<String> lectureIds);

    void fetchLectureComments(String lectureId, Context context, Function1<? super List<LectureItem>, Unit> onSuccess, Function1<? super Throwable, Unit> onFailure);

    Lecture findLectureById(String lectureId);

    void clearLectures();

    /**
     * Like fetchLectureList, fetchLecturesByCourse and getLectureTitle, this takes no failure
     * callback, unlike loadLectureDetails and fetchLectureComments.
     */
    void fetchLecture(Context context, String courseId, String lectureId, Function1<? super Lecture, Unit> onSuccess);

    void fetchLectureList(Context context, String lectureId, String title, Function1<? super List<? extends Question>, Unit> onSuccess);

    void fetchLecturesByCourse(String courseId, String url, boolean forceFetch, Function1<? super List<? extends Question>, Unit> onSuccess);

    public void getLectureTitle(String lectureId, Function1<? super String, Unit> onSuccess);

    void submitLectureRating(String lectureId, String ratingType, String ratingValue, String userId, DownloadCallback callback);

    void removeLecture(Context context, String lectureId);

    void fetchLectureQuestions(String lectureId, Integer success, Function1<? super Comment, Unit> onSuccess, Function1<? super Throwable, Unit> onFailure);

    void markLectureSeen(String lectureId, Function0<Unit> success);

    /**
     * The callback is a raw Function1, so the type of its argument is not checked.
     */
    void updateQueueStatus(int lectureId, Function1 callback);

    void saveLectureNotes(int questionId, QueueCallback doneCallback);

    /**
     * The two callbacks and the Continuation are raw types, so the compiler checks neither the
     * values passed through them nor the result.
     */
    Object fetchLectureSuspend(String lectureId, String id, String title, Function1 function1, Function1 api, Continuation continuation);

    void loadLectureDetails(String lectureId, Function1<? super Lecture, Unit> onSuccess, Function1<? super Throwable, Unit> onFailure);
}

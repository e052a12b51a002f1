/*
 * Declares callback-based quiz calls: loading an exam or its questions, sending a result for an
 * exam, and submitting one answer. Results arrive through Kotlin Function1 callbacks that return
 * Unit, not through return values. Every method except submitAnswer also takes an error callback.
 */
package de.selvivo.android.app.core.repository.quiz;

import android.content.Context;

import de.selvivo.android.model.AnswerSubmission;
import de.selvivo.android.model.Exam;
import de.selvivo.android.model.Question;

import java.util.List;

import kotlin.Unit;

import quizprogress.QuizProgressResponse;

import kotlin.jvm.functions.Function1;

public interface QuizDataSource {

    void loadExam(
            Context context,
            int examId,
            Function1<? super Exam, Unit> onSuccess,
            Function1<? super Throwable, Unit> onError
    );

    /**
     * onSuccess receives a String here, not a typed response object.
     */
    void sendQuizResult(
            Context context,
            int examId,
            AnswerSubmission submission,
            Function1<? super String, Unit> onSuccess,
            Function1<? super Throwable, Unit> onError
    );

    void submitAnswer(
            AnswerSubmission submission,
            Function1<? super QuizProgressResponse, Unit> onSuccess
    );

    void loadQuestions(
            Context context,
            int examId,
            Function1<? super List<? extends Question>, Unit> onSuccess,
            Function1<? super Throwable, Unit> onError
    );
}

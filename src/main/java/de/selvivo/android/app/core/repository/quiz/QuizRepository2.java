package de.selvivo.android.app.core.repository.quiz;

import android.content.Context;

import de.selvivo.android.model.AnswerSubmission;
import de.selvivo.android.model.Exam;
import de.selvivo.android.model.Question;

import java.util.List;

import m9.f_2;

import quizprogress.QuizProgressResponse;

import t9.l_2;

/**
 * Every method returns void, so results and failures reach the caller only through the callbacks.
 */
public interface QuizRepository2 {

    void loadExam(
            Context context,
            int examId,
            l_2<? super Exam, f_2> onSuccess,
            l_2<? super Throwable, f_2> onError
    );

    /**
     * On success the callback receives a String.
     */
    void sendQuizResult(
            Context context,
            int examId,
            AnswerSubmission submission,
            l_2<? super String, f_2> onSuccess,
            l_2<? super Throwable, f_2> onError
    );

    /**
     * Unlike the other methods, takes no Context and has only a success callback.
     */
    void submitAnswer(
            AnswerSubmission submission,
            l_2<? super QuizProgressResponse, f_2> onSuccess
    );

    void loadQuestions(
            Context context,
            int examId,
            l_2<? super List<? extends Question>, f_2> onSuccess,
            l_2<? super Throwable, f_2> onError
    );
}

/*
 * Declares search calls for users, exams, lectures and questions, plus query suggestions, each
 * taking a query string and a result limit. Each method ends with a Continuation, which is how a
 * Kotlin suspend function looks from Java, so each returns Object. Results go to onSuccess and
 * failures to onError.
 */
package de.selvivo.android.app.core.repository.search;

import android.content.Context;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import model.Empty;

import kotlin.jvm.functions.Function1;

public interface SearchDataSource {
    Object searchUsers(
            String query,
            int limit,
            Function1<? super Empty, Unit> onSuccess,
            Function1<? super Throwable, Unit> onError,
            Continuation<? super Unit> $completion
    );

    Object searchExams(
            String query,
            int limit,
            Function1<? super Empty, Unit> onSuccess,
            Function1<? super Throwable, Unit> onError,
            Continuation<? super Unit> $completion
    );

    /**
     * Only loadSuggestions takes a Context and yields a List<String>; the four search methods all
     * report an Empty.
     */
    Object loadSuggestions(
            Context context,
            String query,
            int limit,
            Function1<? super List<String>, Unit> onSuccess,
            Function1<? super Throwable, Unit> onError,
            Continuation<? super Unit> $completion
    );

    Object searchLectures(
            String query,
            int limit,
            Function1<? super Empty, Unit> onSuccess,
            Function1<? super Throwable, Unit> onError,
            Continuation<? super Unit> $completion
    );

    Object
    searchQuestions(
            String query,
            int limit,
            Function1<? super Empty, Unit> onSuccess,
            Function1<? super Throwable, Unit> onError,
            Continuation<? super Unit> $completion
    );
}

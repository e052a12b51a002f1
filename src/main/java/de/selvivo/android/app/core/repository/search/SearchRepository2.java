package de.selvivo.android.app.core.repository.search;

import android.content.Context;

import java.util.List;

import kotlin.coroutines.Continuation;

import m9.f_2;

import model.Empty;

import t9.l_2;

/**
 * Each method takes a trailing Continuation and returns Object, which is how a Kotlin suspend
 * function looks from Java. Results still arrive through the callbacks.
 */
public interface SearchRepository2 {
    Object searchUsers(
            String query,
            int limit,
            l_2<? super Empty, f_2> onSuccess,
            l_2<? super Throwable, f_2> onError,
            Continuation<? super f_2> $completion
    );

    Object searchExams(
            String query,
            int limit,
            l_2<? super Empty, f_2> onSuccess,
            l_2<? super Throwable, f_2> onError,
            Continuation<? super f_2> $completion
    );

    /**
     * The only method here that needs a Context, and the only one whose success callback receives
     * a List of strings instead of Empty.
     */
    Object loadSuggestions(
            Context context,
            String query,
            int limit,
            l_2<? super List<String>, f_2> onSuccess,
            l_2<? super Throwable, f_2> onError,
            Continuation<? super f_2> $completion
    );

    Object searchLectures(
            String query,
            int limit,
            l_2<? super Empty, f_2> onSuccess,
            l_2<? super Throwable, f_2> onError,
            Continuation<? super f_2> $completion
    );

    Object
    searchQuestions(
            String query,
            int limit,
            l_2<? super Empty, f_2> onSuccess,
            l_2<? super Throwable, f_2> onError,
            Continuation<? super f_2> $completion
    );
}

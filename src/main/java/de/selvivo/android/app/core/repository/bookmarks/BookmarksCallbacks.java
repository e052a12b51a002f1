package de.selvivo.android.app.core.repository.bookmarks;

import de.selvivo.android.dao.model.courses.Item;

import java.util.List;

import kotlin.coroutines.Continuation;

import m9.f_2;

import t9.l_2;

/**
 * Results go to onSuccess with the item list or to onError with the throwable.
 */
public interface BookmarksCallbacks {
    Object refreshBookmarks(l_2<? super List<? extends Item>, f_2> onSuccess, l_2<? super Throwable, f_2> onError,
            Continuation<? super f_2> continuation);

    Object loadBookmarks(l_2<? super List<? extends Item>, f_2> onSuccess, l_2<? super Throwable, f_2> onError,
            Continuation<? super f_2> continuation);
}

/*
 * Two bookmark-loading operations. Each takes a Continuation and reports either a list of Item
 * through onSuccess or a Throwable through onError.
 */
package de.selvivo.android.app.core.repository.bookmarks;

import de.selvivo.android.dao.model.courses.Item;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public interface BookmarksCallbacks {
    Object refreshBookmarks(Function1<? super List<? extends Item>, Unit> onSuccess, Function1<? super Throwable, Unit> onError,
            Continuation<? super Unit> continuation);

    Object loadBookmarks(Function1<? super List<? extends Item>, Unit> onSuccess, Function1<? super Throwable, Unit> onError,
            Continuation<? super Unit> continuation);
}

/*
 * Contract for loading content pages asynchronously: both methods return nothing, and each result
 * or failure goes to the Kotlin callbacks passed in.
 */
package app.network;

import app.content.ConceptPages;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ContentApi {
    void loadList(Function1<? super List<ConceptPages>, Unit> onSuccess, Function1<? super Throwable, Unit> onError);

    void loadItem(String listId, String contentId, Function1<? super ConceptPages, Unit> onSuccess, Function1<? super Throwable, Unit> onError);
}

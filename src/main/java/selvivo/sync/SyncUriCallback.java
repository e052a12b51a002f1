/*
 * The success callback for adding a retrieval-practice note. It casts its argument to NoteItem,
 * throwing ClassCastException for anything else, and returns null.
 */
package selvivo.sync;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

import notemodel.NoteItem;

public final class SyncUriCallback implements Function1 {

    @Override
    public final Object invoke(Object item) {
        NoteItem noteItem = (NoteItem) item;
        Uri contentUri = SelvivoSyncAdapter.CONTENT_URI;
        return null;
    }
}

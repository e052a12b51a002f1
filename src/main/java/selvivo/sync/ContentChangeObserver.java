/*
 * Forwards every content-change notice, with or without a URI, to
 * ContentChangeHandler.onContentChanged, ignoring both the self-change flag and the URI.
 */
package selvivo.sync;

import android.database.ContentObserver;
import android.net.Uri;

public final class ContentChangeObserver extends ContentObserver {
    public ContentChangeObserver() {
        // No Handler is given, so onChange calls are not posted through a looper.
        super(null);
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange) {
        ContentChangeHandler.onContentChanged();
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange, Uri uri) {
        ContentChangeHandler.onContentChanged();
    }
}

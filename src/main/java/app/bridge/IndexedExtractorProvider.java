package app.bridge;

import extractors.ExtractorSupplier;
import extractors.MediaExtractor;

import com.google.android.exoplayer2.util.ListenerSet;

import payload.SyncedPayloadExtractor;

public final class IndexedExtractorProvider implements ExtractorSupplier, ListenerSet.Event {
    public IndexedExtractorProvider(LessonShowAllClickListener.EventContext context, int first, int second) {
    }

    @Override // mediautil.ListenerGroup.Event
    public void invoke(Object obj) {
        ((LessonShowAllClickListener) obj).getClass();
    }

    @Override // extractors.ExtractorSupplier
    public MediaExtractor[] createExtractors() {
        // A fresh SyncedPayloadExtractor in a one-element array on each call; the constructor's
        // two ints are not used.
        return new MediaExtractor[]{new SyncedPayloadExtractor()};
    }
}

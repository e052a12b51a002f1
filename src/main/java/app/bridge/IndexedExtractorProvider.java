package app.bridge;

import extractors.ExtractorSupplier;
import extractors.MediaExtractor;

import mediautil.ListenerGroup;

import payload.SyncedPayloadExtractor;

public final class IndexedExtractorProvider implements ExtractorSupplier, ListenerGroup.Event {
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

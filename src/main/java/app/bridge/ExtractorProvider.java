package app.bridge;

import extractors.ExtractorSupplier;
import extractors.MediaExtractor;

import mediautil.ListenerGroup;

import payload.PacketPayloadExtractor;

public final class ExtractorProvider implements ExtractorSupplier, ListenerGroup.Event {
    public ExtractorProvider(int value, LessonShowAllClickListener.EventContext context, boolean flag) {
    }

    @Override // mediautil.ListenerGroup.Event
    public void invoke(Object obj) {
        ((LessonShowAllClickListener) obj).getClass();
    }

    @Override // extractors.ExtractorSupplier
    public MediaExtractor[] createExtractors() {
        // A fresh PacketPayloadExtractor on each call; the constructor arguments are ignored.
        return new MediaExtractor[]{new PacketPayloadExtractor()};
    }
}

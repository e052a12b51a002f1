package app.bridge;

import extractors.ExtractorSupplier;
import extractors.MediaExtractor;

import com.google.android.exoplayer2.util.ListenerSet;

import payload.PacketPayloadExtractor;

public final class ExtractorProvider implements ExtractorSupplier, ListenerSet.Event {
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

package app.bridge;

import com.google.common.collect.ImmutableList;

import extractors.ExtractorSupplier;
import extractors.MediaExtractor;

import com.google.android.exoplayer2.util.ListenerSet;
import mediautil.TimestampOffset;

import payload.PayloadReaderFactory;
import payload.TimedPayloadExtractor;

public final class PlaylistExtractorProvider implements ExtractorSupplier, ListenerSet.Event {
    public PlaylistExtractorProvider(LessonShowAllClickListener.EventContext context, com.google.android.exoplayer2.z0_2 mediaItem, int value) {
    }

    @Override // mediautil.ListenerGroup.Event
    public void invoke(Object obj) {
        ((LessonShowAllClickListener) obj).getClass();
    }

    @Override // extractors.ExtractorSupplier
    public MediaExtractor[] createExtractors() {
        // Each call builds a new extractor with a zero timestamp offset and a reader factory given
        // an empty list. Nothing from the constructor is used.
        return new MediaExtractor[]{new TimedPayloadExtractor(new TimestampOffset(0L), new PayloadReaderFactory(ImmutableList.of()))};
    }
}

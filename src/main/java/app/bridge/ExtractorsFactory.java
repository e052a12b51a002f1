package app.bridge;

import extractors.ExtractorSupplier;
import extractors.MediaExtractor;

import com.google.android.exoplayer2.util.ListenerSet;

import payload.RawPayloadExtractor;

public final class ExtractorsFactory implements ListenerSet.Event, ExtractorSupplier {
    public ExtractorsFactory(LessonShowAllClickListener.EventContext context, int value) {
    }

    @Override // mediautil.ListenerGroup.Event
    public void invoke(Object obj) {
        ((LessonShowAllClickListener) obj).getClass();
    }

    @Override // extractors.ExtractorSupplier
    public MediaExtractor[] createExtractors() {
        // Each call returns a new one-element array with a fresh RawPayloadExtractor; constructor
        // arguments are not used.
        return new MediaExtractor[]{new RawPayloadExtractor()};
    }
}

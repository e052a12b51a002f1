/*
 * Extractor factory that yields one MPEG-TS extractor per call, set to single-PMT mode with a
 * fresh timestamp adjuster and a default payload reader factory. Used as a ListenerSet event, it
 * only casts the listener. The constructor keeps none of its arguments.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.common.collect.ImmutableList;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;

public final class PlaylistExtractorProvider implements ExtractorsFactory, ListenerSet.Event {
    public PlaylistExtractorProvider(AnalyticsListener.EventTime context, com.google.android.exoplayer2.MediaItem mediaItem, int value) {
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        // The adjuster gets 0 as its first sample timestamp, and the reader factory gets flags 0
        // and no closed-caption formats. New instances on each call keep timestamp state from
        // passing between extractors.
        return new Extractor[]{new TsExtractor(TsExtractor.MODE_SINGLE_PMT, new TimestampAdjuster(0L), new DefaultTsPayloadReaderFactory(0, ImmutableList.of()))};
    }
}

/*
 * Extractor factory that yields one new MPEG program stream extractor per call. It can also serve
 * as a ListenerSet event whose invoke only casts the listener. The constructor discards its
 * arguments.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;

import com.google.android.exoplayer2.util.ListenerSet;

import com.google.android.exoplayer2.extractor.ts.PsExtractor;

public final class ExtractorProvider implements ExtractorsFactory, ListenerSet.Event {
    public ExtractorProvider(int value, AnalyticsListener.EventTime context, boolean flag) {
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        return new Extractor[]{new PsExtractor()};
    }
}

/*
 * Extractor factory that produces one new AC-4 extractor per call, and a ListenerSet event whose
 * invoke only casts the listener. The event time and the two ints given to the constructor are not
 * kept.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;

import com.google.android.exoplayer2.util.ListenerSet;

import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;

public final class IndexedExtractorProvider implements ExtractorsFactory, ListenerSet.Event {
    public IndexedExtractorProvider(AnalyticsListener.EventTime context, int first, int second) {
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        return new Extractor[]{new Ac4Extractor()};
    }
}

/*
 * Shares its simple name with the ExoPlayer interface it implements, which is why that interface
 * is written out in full in the implements clause. It yields one new AC-3 extractor per call, and
 * its invoke only casts the listener.
 */
package app.bridge;


import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.extractor.Extractor;

import com.google.android.exoplayer2.util.ListenerSet;

import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;

public final class ExtractorsFactory implements ListenerSet.Event, com.google.android.exoplayer2.extractor.ExtractorsFactory {
    public ExtractorsFactory(AnalyticsListener.EventTime context, int value) {
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        return new Extractor[]{new Ac3Extractor()};
    }
}

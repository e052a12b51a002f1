/*
 * ListenerSet event and Bundleable creator whose invoke only casts the listener, while fromBundle
 * rebuilds a Format from a bundle.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import android.os.Bundle;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Bundleable;

public final class BundleableFactory implements ListenerSet.Event, Bundleable.Creator {
    public BundleableFactory(AnalyticsListener.EventTime context, int value) {
    }

    /**
     * The cast and getClass are the only work done, so a null listener throws NullPointerException
     * and a listener of another type throws ClassCastException.
     */
    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        // Returns Format.CREATOR's result for the bundle unchanged; constructor arguments are
        // unused.
        return Format.CREATOR.fromBundle(bundle);
    }
}

/*
 * Holds two static Bundle and string helpers beside an ExoPlayer listener-set event whose invoke
 * only type-checks the listener.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.util.ListenerSet;

public final class BundleLayoutHelper implements ListenerSet.Event {
    public BundleLayoutHelper(AnalyticsListener.EventTime eventDetails, LoadEventInfo loadInfo, MediaLoadData mediaData) {
    }

    /**
     * Returns a new Bundle with a single int entry; for example, createBundle("page", 2) yields a
     * Bundle where getInt("page") is 2.
     */
    public static Bundle createBundle(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    /**
     * The fragment is appended through its toString, so a null fragment appends the text null.
     */
    public static String concatWithFragment(String prefix, Fragment id, String suffix) {
        return new StringBuilder(prefix).append(id).append(suffix).toString();
    }
}

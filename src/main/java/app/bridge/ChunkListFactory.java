/*
 * Binds track-picker settings and a label so that TrackPicker.buildCandidates can be reached
 * through the TrackCandidate.Factory interface, which supplies only the renderer index, group and
 * support flags on each call.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import app.errors.TrackGroupData;

import com.google.common.collect.ImmutableList;

import com.google.android.exoplayer2.util.ListenerSet;

import tracks.TrackPicker;

public final class ChunkListFactory implements ListenerSet.Event, TrackPicker.TrackCandidate.Factory {
    /**
     * Cast to TrackPicker.Settings on every create call, so a value of the wrong type fails there
     * and not at construction.
     */
    public final Object settings;
    public final String label;

    public ChunkListFactory(Object settings, String label) {
        this.settings = settings;
        this.label = label;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }

    @Override // tracks.TrackPicker.TrackCandidate.Factory
    public final ImmutableList create(int rendererIndex, TrackGroupData group, int[] supports) {
        // The label is passed through unchanged.
        return TrackPicker.buildCandidates(rendererIndex, group, (TrackPicker.Settings) settings, label, supports);
    }
}

/*
 * Codec selector that forwards every query straight to MediaCodecUtil.getDecoderInfos. It can also
 * serve as a ListenerSet event whose invoke only casts the listener. The constructor discards its
 * arguments.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.util.List;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;

public final class DecoderInfoProvider implements MediaCodecSelector, ListenerSet.Event {
    public DecoderInfoProvider(int value, long time, AnalyticsListener.EventTime context) {
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override // com.google.android.exoplayer2.mediacodec.MediaCodecSelector
    public List getDecoderInfos(String mimeType, boolean secure, boolean tunneling) throws MediaCodecUtil.DecoderQueryException {
        return MediaCodecUtil.getDecoderInfos(mimeType, secure, tunneling);
    }
}

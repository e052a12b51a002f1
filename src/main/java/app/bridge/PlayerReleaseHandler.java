package app.bridge;

import decoding.DecoderDetails;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.Format;

public final class PlayerReleaseHandler implements ListenerSet.Event {
    public PlayerReleaseHandler(LessonShowAllClickListener.EventContext context, Format format, DecoderDetails details) {
    }

    /**
     * Only the listener type is checked; the format and details passed in are discarded.
     */
    @Override // mediautil.ListenerGroup.Event
    public void invoke(Object obj) {
        ((LessonShowAllClickListener) obj).getClass();
    }
}

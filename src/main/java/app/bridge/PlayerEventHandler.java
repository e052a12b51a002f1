package app.bridge;

import decoding.DecoderDetails;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.Format;

public final class PlayerEventHandler implements ListenerSet.Event {
    public PlayerEventHandler(LessonShowAllClickListener.EventContext context, Format format, DecoderDetails details) {
    }

    /**
     * Only checks the listener type; the constructor arguments are not stored.
     */
    @Override // mediautil.ListenerGroup.Event
    public void invoke(Object obj) {
        ((LessonShowAllClickListener) obj).getClass();
    }
}

package app.bridge;

import decoding.DecoderDetails;

import mediautil.ListenerGroup;

public final class PlayerEventHandler implements ListenerGroup.Event {
    public PlayerEventHandler(LessonShowAllClickListener.EventContext context, com.google.android.exoplayer2.r0_2 format, DecoderDetails details) {
    }

    /**
     * Only checks the listener type; the constructor arguments are not stored.
     */
    @Override // mediautil.ListenerGroup.Event
    public void invoke(Object obj) {
        ((LessonShowAllClickListener) obj).getClass();
    }
}

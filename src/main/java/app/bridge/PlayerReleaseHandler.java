package app.bridge;

import decoding.DecoderDetails;

import mediautil.ListenerGroup;

public final class PlayerReleaseHandler implements ListenerGroup.Event {
    public PlayerReleaseHandler(LessonShowAllClickListener.EventContext context, com.google.android.exoplayer2.r0_2 format, DecoderDetails details) {
    }

    /**
     * Only the listener type is checked; the format and details passed in are discarded.
     */
    @Override // mediautil.ListenerGroup.Event
    public void invoke(Object obj) {
        ((LessonShowAllClickListener) obj).getClass();
    }
}

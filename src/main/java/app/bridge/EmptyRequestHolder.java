package app.bridge;

import app.errors.LoadInfo;
import app.errors.MediaData;

import com.google.android.exoplayer2.util.ListenerSet;

public final class EmptyRequestHolder implements ListenerSet.Event {
    public EmptyRequestHolder(LessonShowAllClickListener.EventDetails eventDetails, LoadInfo loadInfo, MediaData mediaData) {
    }

    /**
     * Casting is the only step; a non-listener argument throws ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        ((LessonShowAllClickListener) obj).getClass();
    }
}

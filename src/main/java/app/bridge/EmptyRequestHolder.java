package app.bridge;

import app.errors.LoadInfo;
import app.errors.MediaData;

import listeners.ListenerRegistry;

public final class EmptyRequestHolder implements ListenerRegistry.ListenerEvent {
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

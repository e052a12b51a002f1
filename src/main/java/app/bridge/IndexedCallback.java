package app.bridge;

import listeners.ListenerRegistry;

public final class IndexedCallback implements ListenerRegistry.ListenerEvent {
    public final int position;

    public IndexedCallback(int position, com.google.android.exoplayer2.d1_2.d_2 oldPosition, com.google.android.exoplayer2.d1_2.d_2 newPosition, LessonShowAllClickListener.EventDetails eventDetails) {
        this.position = position;
    }

    @Override
    public final void invoke(Object obj) {
        // Any other listener type throws ClassCastException here.
        LessonShowAllClickListener lessonShowAllClickListener = (LessonShowAllClickListener) obj;
        lessonShowAllClickListener.getClass();
        // The listener gets only the stored int, not either position object.
        lessonShowAllClickListener.onPositionDiscontinuity(this.position);
    }
}

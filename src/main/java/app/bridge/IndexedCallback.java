package app.bridge;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.Player;

public final class IndexedCallback implements ListenerSet.Event {
    public final int position;

    public IndexedCallback(int position, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, LessonShowAllClickListener.EventDetails eventDetails) {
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

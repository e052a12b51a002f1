/*
 * Passes every touch on the player view to the held VideoPlayerFragment's onPlayerTouch without
 * consuming it.
 */
package de.selvivo.android.app.presentation.videolecture;

import android.view.MotionEvent;
import android.view.View;

public final class VideoPlayerTouchListener implements View.OnTouchListener {
    public final VideoPlayerFragment fragment;

    public VideoPlayerTouchListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.fragment.onPlayerTouch(motionEvent);
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }
}

/*
 * Forwards every click on the view it is attached to the held VideoPlayerFragment's onCloseClick,
 * whichever view was clicked.
 */
package de.selvivo.android.app.presentation.videolecture;

import android.view.View;

public final class PlayerFragmentClickListener implements View.OnClickListener {
    public final VideoPlayerFragment fragment;

    public PlayerFragmentClickListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onCloseClick();
    }
}

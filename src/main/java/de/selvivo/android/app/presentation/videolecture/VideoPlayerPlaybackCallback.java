/*
 * Connects the player library's source-unavailable callback to the held VideoPlayerFragment. When
 * the PlaybackController reports its source unavailable, the fragment's onSourceUnavailable runs.
 */
package de.selvivo.android.app.presentation.videolecture;

import de.selvivo.videoplayer.player_lib.PlaybackController;

public final class VideoPlayerPlaybackCallback implements PlaybackController.SourceUnavailableListener {
    final VideoPlayerFragment fragment;

    VideoPlayerPlaybackCallback(VideoPlayerFragment videoPlayerFragment) {
        this.fragment = videoPlayerFragment;
    }

    @Override // de.selvivo.videoplayer.player_lib.PlaybackController.SourceUnavailableListener
    public final void onSourceUnavailable() {
        this.fragment.onSourceUnavailable();
    }
}

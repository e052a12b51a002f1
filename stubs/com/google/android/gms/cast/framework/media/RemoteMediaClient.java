// Stand-in for Google Cast's RemoteMediaClient: controls playback on the receiver of a CastSession.
// No Cast session exists here, so none is ever made.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;

import java.util.ArrayList;
import java.util.List;

public final class RemoteMediaClient {
    private final List<Callback> callbacks = new ArrayList<>();
    private final List<ProgressListener> progressListeners = new ArrayList<>();
    private MediaStatus mediaStatus;

    private RemoteMediaClient() {
    }

    public void registerCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public void addProgressListener(ProgressListener listener, long updateIntervalMs) {
        progressListeners.add(listener);
    }

    public void removeProgressListener(ProgressListener listener) {
        progressListeners.remove(listener);
    }

    public MediaStatus getMediaStatus() {
        return mediaStatus;
    }

    public boolean isPlaying() {
        return mediaStatus != null && mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING;
    }

    /**
     * Empty here, as are play, pause, seek and setStreamVolume below; the library sends each to
     * the receiver and returns a PendingResult.
     */
    public void load(MediaLoadRequestData request) {
    }

    public void play() {
    }

    public void pause() {
    }

    public void seek(MediaSeekOptions options) {
    }

    public void setStreamVolume(double volume) {
    }

    public abstract static class Callback {
    }

    public interface ProgressListener {
    }
}

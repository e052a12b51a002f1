// Stand-in for Google Cast's MediaLoadRequestData: a request to load media on a receiver.
package com.google.android.gms.cast;

/**
 * Keeps the media, autoplay flag, start time and playback rate set on its Builder, which starts
 * autoplay at true and the rate at 1.0.
 */
public final class MediaLoadRequestData {
    private final MediaInfo mediaInfo;
    private final Boolean autoplay;
    private final long currentTime;
    private final double playbackRate;

    private MediaLoadRequestData(MediaInfo mediaInfo, Boolean autoplay, long currentTime, double playbackRate) {
        this.mediaInfo = mediaInfo;
        this.autoplay = autoplay;
        this.currentTime = currentTime;
        this.playbackRate = playbackRate;
    }

    public static final class Builder {
        private MediaInfo mediaInfo;
        private Boolean autoplay = Boolean.TRUE;
        private long currentTime;
        private double playbackRate = 1.0;

        public Builder setMediaInfo(MediaInfo mediaInfo) {
            this.mediaInfo = mediaInfo;
            return this;
        }

        public Builder setAutoplay(Boolean autoplay) {
            this.autoplay = autoplay;
            return this;
        }

        public Builder setCurrentTime(long currentTime) {
            this.currentTime = currentTime;
            return this;
        }

        public Builder setPlaybackRate(double playbackRate) {
            this.playbackRate = playbackRate;
            return this;
        }

        public MediaLoadRequestData build() {
            return new MediaLoadRequestData(mediaInfo, autoplay, currentTime, playbackRate);
        }
    }
}

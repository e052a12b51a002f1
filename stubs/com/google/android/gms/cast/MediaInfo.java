// Stand-in for Google Cast's MediaInfo: the media a receiver is to play.
package com.google.android.gms.cast;

public final class MediaInfo {
    public static final int STREAM_TYPE_BUFFERED = 1;

    /**
     * Unlike Cast's MediaInfo, which has getters such as getContentId(), this stub gives none of
     * these values back.
     */
    private final String contentId;
    private final int streamType;
    private final MediaMetadata metadata;
    private final long streamDuration;

    private MediaInfo(String contentId, int streamType, MediaMetadata metadata, long streamDuration) {
        this.contentId = contentId;
        this.streamType = streamType;
        this.metadata = metadata;
        this.streamDuration = streamDuration;
    }

    public static final class Builder {
        private final String contentId;
        private int streamType = -1;
        private MediaMetadata metadata;
        private long streamDuration = -1;

        public Builder(String contentId) {
            this.contentId = contentId;
        }

        public Builder setStreamType(int streamType) {
            this.streamType = streamType;
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            this.metadata = metadata;
            return this;
        }

        public Builder setStreamDuration(long streamDuration) {
            this.streamDuration = streamDuration;
            return this;
        }

        public MediaInfo build() {
            return new MediaInfo(contentId, streamType, metadata, streamDuration);
        }
    }
}

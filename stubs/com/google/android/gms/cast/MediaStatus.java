// Stand-in for Google Cast's MediaStatus: the receiver's player state.
package com.google.android.gms.cast;

public final class MediaStatus {
    public static final int PLAYER_STATE_PLAYING = 2;

    private final int playerState;

    MediaStatus(int playerState) {
        this.playerState = playerState;
    }

    public int getPlayerState() {
        return playerState;
    }
}

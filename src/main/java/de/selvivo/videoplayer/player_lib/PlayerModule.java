/*
 * Keeps a Context and builds a new PlaybackController from it on each providePlayer call.
 * PlayerFactory is the caller.
 */
package de.selvivo.videoplayer.player_lib;

import android.content.Context;

import androidx.annotation.NonNull;

public final class PlayerModule {

    private final Context context;

    public PlayerModule(@NonNull Context context) {
        this.context = context;
    }

    public final PlaybackController providePlayer() {
        return new PlaybackController(context);
    }
}

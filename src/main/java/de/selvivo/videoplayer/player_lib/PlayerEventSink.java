/*
 * Callback interface with a single method that takes a PlayerState.
 */
package de.selvivo.videoplayer.player_lib;

public interface PlayerEventSink {

    void dispatch(PlayerState playerState);
}

/*
 * Closed set of player states sent on the state stream: singleton objects mark phases without
 * data, while the data classes carry the track index and the elapsed and total times in
 * milliseconds.
 */
package de.selvivo.videoplayer.player_lib

sealed class PlayerState {
    object Idle : PlayerState()
    object Stopped : PlayerState()
    object Loading : PlayerState()
    data class MediaChange(val trackIndex: Int) : PlayerState()
    data class Paused(
        val elapsedTimeInMillis: Long, val totalTrackTimeInMillis: Long
    ) : PlayerState()

    data class Playing(
        val playlistTrackNames: List<TrackMetadata>,
        val isPlaying: Boolean,
        val elapsedTimeInMillis: Long,
        val totalTrackTimeInMillis: Long,
        val trackIndex: Int
    ) : PlayerState()

    object Error : PlayerState()
}

/*
 * Adds 1 to the controller's seekPositionMs per tick, ignoring the tick value. From 0, three ticks
 * give 3.
 */
package de.selvivo.videoplayer.player_lib

internal class SeekPositionTicker(
   private val playbackController: PlaybackController
) : (Long) -> Unit {
   override fun invoke(it: Long) {
      playbackController.seekPositionMs = playbackController.seekPositionMs + 1L
   }
}

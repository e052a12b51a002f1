/*
 * Passes each incoming PlayerAction unchanged to the playback controller's handleCommand.
 */
package de.selvivo.videoplayer.player_lib

internal class CommandForwarder(
   private val playbackController: PlaybackController
) : (PlayerAction) -> Unit {
   override fun invoke(action: PlayerAction) {
      playbackController.handleCommand(action)
   }
}

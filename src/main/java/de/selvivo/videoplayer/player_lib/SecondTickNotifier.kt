/*
 * Calls the controller's onSecondTick once per tick, ignoring the tick value.
 */
package de.selvivo.videoplayer.player_lib

internal class SecondTickNotifier(
   private val playbackController: PlaybackController
) : (Long) -> Unit {
   override fun invoke(it: Long) {
      playbackController.onSecondTick()
   }
}

/*
 * Passes each player state, including null, to the view obtained from the view model.
 */
package de.selvivo.videoplayer.player_lib

internal class PlayerStateDispatcher(
   private val playerViewModel: PlayerViewModel
) : (PlayerState?) -> Unit {
   override fun invoke(state: PlayerState?) {
      PlayerViewModel.getView(playerViewModel).dispatch(state)
   }
}

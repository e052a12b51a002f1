/*
 * Handles broadcasts from the media notification buttons. It gets the shared player components
 * through PlayerHolder's injector and builds a MediaNotification titled from the first track. It
 * then maps each action string to a command on commandSubject, a cast call or a notification
 * refresh. Injection runs again on each broadcast, and an empty track list ends handling before
 * anything is sent.
 */
package de.selvivo.videoplayer.player_lib.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import de.selvivo.videoplayer.player_lib.CastManager
import de.selvivo.videoplayer.player_lib.PlaybackController
import de.selvivo.videoplayer.player_lib.PlayerAction
import de.selvivo.videoplayer.player_lib.PlayerHolder
import de.selvivo.videoplayer.player_lib.PlayerInjector
import notification.MediaNotification

class NotificationActionsReceiver : BroadcastReceiver() {

    private lateinit var notificationManager: MediaNotification
    lateinit var selvivoPlayer: PlaybackController
    lateinit var castHelper: CastManager

    override fun onReceive(context: Context, intent: Intent?) {
        Log.d("NotificationActionsRec", "ACTION RECEIVED : " + intent?.action);

        // Injection fills the lateinit fields; without an injector, reading selvivoPlayer below
        // throws UninitializedPropertyAccessException.
        val playerInjector: PlayerInjector? = PlayerHolder.getOrCreatePlayer(context)
        playerInjector?.inject(this)

        // Returning here avoids reading element 0 of an empty list when the notification is built
        // below.
        if (selvivoPlayer.getTrackList().size == 0) return;

        notificationManager = MediaNotification(
            context,
            selvivoPlayer.getTrackList()[0].trackName.toString(),
            selvivoPlayer.getTrackList()[0].trackSubtitle.toString()
        )
        // A null intent or an unknown action does nothing, although the notification has already
        // been constructed above.
        intent?.let {
            when (intent.action) {
                "ACTION_PREVIOUS" -> selvivoPlayer.commandSubject.onNext(PlayerAction.PreviousTrackAction.instance)
                "ACTION_NEXT" -> selvivoPlayer.commandSubject.onNext(PlayerAction.NextTrackAction.instance)
                "ACTION_TOGGLE_PLAY_STATE" -> {
                    // Play/pause goes both to the local player's command stream and to the cast
                    // session.
                    selvivoPlayer.commandSubject.onNext(PlayerAction.ToggleAction.instance)
                    castHelper.togglePlayPause()
                }
                "ACTION_EXIT" -> {
                    // Exit stops local playback and also ends the cast session.
                    selvivoPlayer.commandSubject.onNext(PlayerAction.StopAction.instance)
                    castHelper.endSession()
                }
                "ACTION_UPDATE_NOTIFICATION_PLAY" ->
                    notificationManager.updateNotification(
                            selvivoPlayer.activityClassName, true
                    )
                "ACTION_UPDATE_NOTIFICATION_PAUSE" ->
                    notificationManager.updateNotification(
                            selvivoPlayer.activityClassName, false
                    )
            }
        }
    }

}

package notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import de.selvivo.android.R
import de.selvivo.videoplayer.player_lib.notifications.NotificationActionsReceiver

/**
 * The notification of background playback: the track's title and subtitle, play or pause, next,
 * previous and exit. Its buttons go to [NotificationActionsReceiver]; tapping it opens the
 * player screen named by class.
 */
class MediaNotification(
    private val context: Context,
    private val trackName: String,
    private val trackSubtitle: String
) {
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Builds the notification; throws [ClassNotFoundException] when [activityClassName] names no
     * class.
     */
    @Throws(ClassNotFoundException::class)
    fun createNotification(
        isPlaying: Boolean,
        title: String?,
        subtitle: String?,
        activityClassName: String
    ): Notification {
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
        )
        val openPlayer = Intent(context, Class.forName(activityClassName))
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_play_small)
            .setContentTitle(title)
            .setContentText(subtitle)
            .setOngoing(isPlaying)
            .setContentIntent(PendingIntent.getActivity(context, 0, openPlayer, PendingIntent.FLAG_IMMUTABLE))
            .addAction(android.R.drawable.ic_media_previous, "Previous", action("ACTION_PREVIOUS"))
            .addAction(if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play_small, if (isPlaying) "Pause" else "Play", action("ACTION_TOGGLE_PLAY_STATE"))
            .addAction(R.drawable.ic_next_black, "Next", action("ACTION_NEXT"))
            .addAction(R.drawable.ic_close, "Exit", action("ACTION_EXIT"))
            .build()
    }

    /**
     * Shows the notification again with the play state; an unknown activity class leaves it as
     * it is.
     */
    fun updateNotification(activityClassName: String?, isPlaying: Boolean) {
        if (activityClassName == null) {
            return
        }
        try {
            manager.notify(NOTIFICATION_ID, createNotification(isPlaying, trackName, trackSubtitle, activityClassName))
        } catch (e: ClassNotFoundException) {
            return
        }
    }

    fun cancel() {
        manager.cancel(NOTIFICATION_ID)
    }

    private fun action(name: String): PendingIntent =
        PendingIntent.getBroadcast(
            context, name.hashCode(),
            Intent(name).setClass(context, NotificationActionsReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )

    private companion object {
        const val CHANNEL_ID = "player"
        /** The id PlayerService starts its foreground notification with. */
        const val NOTIFICATION_ID = 101
    }
}

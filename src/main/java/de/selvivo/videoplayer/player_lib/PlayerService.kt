/*
 * Runs as a started, unbound foreground service that keeps a media notification up during
 * playback. onCreate builds the shared player component once, injects itself into it, registers
 * the notification action receiver and shows a notification with no track yet. Each start command
 * that carries a non-empty track list replaces that notification with one named after the first
 * track. onDestroy cancels the notification and unregisters the receiver.
 */
package de.selvivo.videoplayer.player_lib

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.util.Log
import de.selvivo.videoplayer.player_lib.notifications.NotificationActionsReceiver
import notification.MediaNotification

class PlayerService() : Service() {
    private var mediaNotification: MediaNotification? = null
    private var tracks: ArrayList<TrackMetadata>? = null

    lateinit var notificationActionsReceiver: NotificationActionsReceiver

    private fun showForegroundNotification(activityClassName: String) {
        try {
            // DEFAULT_CODE selects the first track. Before any start command, tracks is null, so
            // both names are null, and toString() passes the text "null" to the constructor.
            val trackName = tracks?.get(DEFAULT_CODE)?.trackName
            val trackSubtitle = tracks?.get(DEFAULT_CODE)?.trackSubtitle
            val notification = MediaNotification(this, trackName.toString(), trackSubtitle.toString())
            mediaNotification = notification
            startForeground(
                101,
                notification.createNotification(
                    false,
                    trackName,
                    trackSubtitle,
                    activityClassName
                )
            )
        } catch (e: ClassNotFoundException) {
            // The exception is only logged, so startForeground is skipped for this call.
            Log.d("PlayerService", "Invalid class name for PlayerService.")
        }
    }

    override fun onCreate() {
        super.onCreate()
        Log.d("PlayerService", "Player Service created")
        // Built once and reused by later service instances while the process lives.
        if (PlayerHolder.instance == null) {
            PlayerHolder.instance = PlayerComponent()
                .apply { setModule(PlayerModule(applicationContext.applicationContext)) }
                .build()
        }
        PlayerHolder.instance?.injectService(this)
        // notificationActionsReceiver must be set by now, because reading an unset lateinit
        // property throws.
        registerReceiver(notificationActionsReceiver, IntentFilter())
        showForegroundNotification("de.selvivo.android.app.presentation.videolecture.VideoLectureActivity")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("PlayerService", "Player Service stopped")
        mediaNotification?.cancel()
        // Skips unregistering when the receiver was never set, so that step cannot throw.
        if (::notificationActionsReceiver.isInitialized) {
            unregisterReceiver(notificationActionsReceiver)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("PlayerService", "Player Service started")
        // START_STICKY lets the system restart the service with a null intent, which this block
        // skips.
        intent?.let {
            val className = it.getStringExtra("class_name") ?: ""
            // The cast checks only for an ArrayList. Any other extra yields null and leaves the
            // notification unchanged.
            tracks = it.getSerializableExtra("track_list") as? ArrayList<TrackMetadata>
            if (!tracks.isNullOrEmpty()) {
                Log.d("PlayerService", tracks.toString())
                showForegroundNotification(className)
            }
        }
        return START_STICKY
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}

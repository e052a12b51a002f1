/*
 * Translates ExoPlayer callbacks into PlayerState values on the controller's state stream, and
 * starts PlayerService in the foreground the first time playback is requested. When playWhenReady
 * turns false it stops the ticks and publishes Paused. Buffering maps to Loading, ready maps to
 * Idle, a new media item index publishes MediaChange, and errors publish Error. It reads and
 * updates the controller's service flag and window index.
 */
package de.selvivo.videoplayer.player_lib

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

/**
 * Forwards the player events to the state stream of the playback controller
 */
class PlayerEventListener(private val playbackController: PlaybackController, private val context: Context) :
    Player.Listener {

    override fun onIsLoadingChanged(isLoading: Boolean) {
        Log.d("SelvivoPlayer", "Player.EventListener loading changed")
    }


    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // Fires for pause commands and for any other reason the player reports, so ticks stop
        // whoever paused.
        if (!playWhenReady) {
            // Stop the progress ticks when playback is paused.
            playbackController.pause()
            val position: Long = playbackController.getExoPlayer().getCurrentPosition()
            val duration: Long = playbackController.getExoPlayer().getDuration()
            playbackController.getStateObservable()
                .onNext(PlayerState.Paused(position, duration))
        } else {
            Log.d("SelvivoPlayer", playbackController.getTrackList().toString())
            // The flag keeps the foreground service from starting again on every resume, and
            // release resets it.
            if (!this@PlayerEventListener.playbackController.isServiceStarted()) {
                val startIntent = Intent(context, PlayerService::class.java)
                startIntent.putExtra("track_list",
                    playbackController.getTrackList())
                startIntent.putExtra("class_name",
                   playbackController.getActivityClassName())
                // startForegroundService is needed for starting a service that will run in the
                // foreground.
                ContextCompat.startForegroundService(this.context, startIntent)
                playbackController.markServiceStarted()
            }
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        Log.d("SelvivoPlayer", "Player.EventListener state changed $state");
        when (state) {
            1 -> println("Exoplayer state changed: IDLE")
            2 -> {
                println("Exoplayer state changed: BUFFERING")
                playbackController.getStateObservable().onNext(PlayerState.Loading)
            }
            // READY publishes Idle, not Playing, because progress states come only from the tick
            // stream.
            3 -> {
                playbackController.getStateObservable().onNext(PlayerState.Idle)
                println("Exoplayer state changed: READY")
            }
            4 -> println("Exoplayer state changed: ENDED")
            else -> {}
        }
    }

    /**
     * Called on a position discontinuity; publishes a media change when the current window index changed.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        Log.d("SelvivoPlayer", "Player.EventListener position discontinuity")
        val newWindowIndex: Int = playbackController.getExoPlayer().getCurrentMediaItemIndex()
        // Seeks within the same item also raise discontinuities, so a media change is published
        // only when the index actually differs.
        if (newWindowIndex != playbackController.getCurrentWindowIndex()) {
            playbackController.setCurrentWindowIndex(newWindowIndex)
            playbackController.getStateObservable()
                .onNext(PlayerState.MediaChange(playbackController.getCurrentWindowIndex()))
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        Log.d("http", "Player.EventListener player error: $error")
        // Only the Error state is published, without the exception.
        playbackController.getStateObservable().onNext(PlayerState.Error)
    }
}

/*
 * Wraps the Cast framework for the player. It holds the shared cast context and one cast session,
 * answers state queries from that session, and forwards load, play/pause, seek, volume and
 * progress requests to the session's remote media client. Every call uses null-safe chains, so
 * with no context, session or media client a call returns false or null, or does nothing. The
 * session is read once at construction and changes only through setSession, so callers must pass
 * each new session in themselves.
 */
package de.selvivo.videoplayer.player_lib

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import de.selvivo.android.app.presentation.videolecture.VideoPlayerFragment

class CastManager {
    private var castContext: CastContext? = CastContext.getSharedInstance()
    // Current session, kept only if it is a cast session
    private var castSession: CastSession? = castContext?.sessionManager?.let {
        // This check throws if the manager is built off the main thread, so construct it there.
        com.google.android.gms.common.internal.Preconditions.checkMainThread("Must be called from the main thread.")
        it.currentSession as? CastSession
    }

    fun addSessionListener(listener: SessionManagerListener<CastSession>) {
        castContext?.sessionManager?.addSessionManagerListener(listener, CastSession::class.java)
    }

    fun removeSessionListener(listener: SessionManagerListener<CastSession>) {
        castContext?.sessionManager?.removeSessionManagerListener(listener, CastSession::class.java)
    }

    /**
     * Registers on the media client of the session held at call time. A callback added before
     * setSession swaps the session stays on the old client, so remove it before switching.
     */
    fun addRemoteMediaListener(listener: RemoteMediaClient.Callback) {
        castSession?.remoteMediaClient?.registerCallback(listener)
    }

    fun removeRemoteMediaListener(listener: RemoteMediaClient.Callback) {
        castSession?.remoteMediaClient?.unregisterCallback(listener)
    }

    /**
     * Also true while the session is connecting or resuming, when isConnected still returns false.
     */
    fun isSessionActive(): Boolean = castSession?.isConnected == true || castSession?.isConnecting == true || castSession?.isResuming == true

    fun isConnected(): Boolean = castSession?.isConnected == true

    fun isPlaying(): Boolean = castSession?.remoteMediaClient?.mediaStatus?.playerState == MediaStatus.PLAYER_STATE_PLAYING

    fun getSession() = castSession

    fun getPlayerState() = castSession?.remoteMediaClient?.mediaStatus?.playerState

    fun getDeviceName() = castSession?.castDevice?.friendlyName

    /**
     * Position and duration are passed to the Cast request as milliseconds, and autoplay makes the
     * receiver start from position at the given rate. If there is no session or media client,
     * nothing is loaded.
     */
    fun loadMedia(position: Long, title: String?, subtitle: String?, speed: Double, url: String?, duration: Long) {
        castSession?.remoteMediaClient?.let {
            val metadata = MediaMetadata(1).apply {
                putString("com.google.android.gms.cast.metadata.TITLE", title)
                putString("com.google.android.gms.cast.metadata.SUBTITLE", subtitle)
            }
            castSession?.remoteMediaClient?.let {
                val mediaLoadRequestData = MediaLoadRequestData.Builder().apply {
                    setPlaybackRate(speed)
                    setMediaInfo(
                        MediaInfo.Builder(url).apply {
                            setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                            setMetadata(metadata)
                            setStreamDuration(duration)
                        }.build()
                    )
                    setAutoplay(true)
                    setCurrentTime(position)
                }
                it.load(
                    mediaLoadRequestData.build()
                )
            }
        }
    }

    fun togglePlayPause() {
        castSession?.remoteMediaClient.let {
            // If no media client exists, it is null and neither pause nor play runs.
            if (it?.isPlaying == true) it?.pause()
            else it?.play()
        }
    }

    fun setVolume(volume: Double) {
        castSession?.remoteMediaClient?.setStreamVolume(volume)
    }

    fun addProgressListener(callback: VideoPlayerFragment.ProgressCallback) {
        // The media client reports progress to the callback every 1000 ms.
        castSession?.remoteMediaClient?.addProgressListener(callback, 1000)
    }

    fun removeProgressListener(callback: VideoPlayerFragment.ProgressCallback) {
        castSession?.remoteMediaClient?.removeProgressListener(callback)
    }

    fun endSession() {
        // Passing true also stops casting on the receiver, not only the local session.
        castContext?.sessionManager?.endCurrentSession(true)
    }

    fun setSession(session: CastSession?) {
        castSession = session
    }

    fun seek(position: Long) {
        castSession?.remoteMediaClient?.let {
            it.seek(MediaSeekOptions.Builder().apply {
                setPosition(position)
            }.build())
        }
    }
}

package de.selvivo.videoplayer.player_lib

import O3.A_2
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.google.android.exoplayer2.c1_2
import com.google.android.exoplayer2.k_2
import com.google.android.exoplayer2.s1_2
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.v_2
import com.google.android.exoplayer2.z0_2
import com.google.common.collect.ImmutableList
import de.selvivo.android.app.presentation.videolecture.VideoPlayerPlaybackCallback
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.observable.ObservableInterval
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

/**
 * Wraps the player instance, executes the player commands and publishes the player state.
 */
class PlaybackController(private val applicationContext: Context) {
    /**
     * Notified when no media source could be built for the loaded tracks.
     */
    interface SourceUnavailableListener {
        /**
         * Called when the first track has no playable URL.
         */
        fun onSourceUnavailable()
    }

    /**
     * Throws if read before assignment. It is set in init from the player's volume, and mute()
     * does not change it, so applyVolume() restores the volume from before muting.
     */
    private var lastVolume: Float by Delegates.notNull()

    private lateinit var trackSelector: O3.l_2
    private val commandSubject: PublishSubject<PlayerAction> = PublishSubject.g()
    private val stateSubject: io.reactivex.subjects.a_2<PlayerState> = io.reactivex.subjects.a_2.g()

    private val stateObservable: io.reactivex.subjects.a_2<PlayerState> = stateSubject
    private var currentWindowIndex = 0

    /**
     * Subscription to the command stream
     */
    private val commandDisposables = io.reactivex.disposables.a_2()

    /**
     * Subscription of the playback progress ticks.
     */
    private val compositeDisposable = io.reactivex.disposables.a_2()

    private lateinit var exoPlayer: v_2
    /**
     * Playback position tracked for seeking, in milliseconds.
     */
    private var seekPositionMs = 0L

    private var trackList = ArrayList<TrackMetadata>()
    private var finishListener: SourceUnavailableListener? = null
    /**
     * Whether the player service has been started for the current playback.
     */
    private var serviceStarted = false
    private var activityClassName = ""

    init {
        // The same selector is handed to the player builder and later used by SelectSubtitle, so
        // subtitle overrides reach this player.
        trackSelector = O3.l_2(applicationContext, O3.a_2.b_2())

        val playerBuilder = v_2.b_2(applicationContext)
        playerBuilder.d(trackSelector)
        exoPlayer = playerBuilder.a()

        val audioAttributesBuilder = com.google.android.exoplayer2.audio.a_2.d_2()
        audioAttributesBuilder.c(1)
        audioAttributesBuilder.b(1)
        val audioAttributes = audioAttributesBuilder.a()
        exoPlayer.b(audioAttributes)

        lastVolume = exoPlayer.w()
        exoPlayer.H(PlayerEventListener(this, applicationContext))

        // a listener on the command stream
        val dispose = LambdaObserver<PlayerAction>(
            { action: PlayerAction -> handleCommand(action) },
            { error: Throwable -> error.printStackTrace() },
            h9.a_2.c,
            h9.a_2.b()
        )
        // The command subscription is kept in its own container so that pause() and Stop clear
        // only the ticks, and only release() ends command handling.
        commandSubject.a(dispose)
        commandDisposables.b(dispose)
    }

    fun useVideoActivityClass() {
        this.activityClassName = "de.selvivo.android.app.presentation.videolecture.VideoLectureActivity"
    }

    fun setFinishListener(finishListener: VideoPlayerPlaybackCallback?) {
        this.finishListener = finishListener
    }

    fun applyVolume() {
        exoPlayer.g(lastVolume)
    }

    /**
     * Callers drive the player by pushing PlayerAction values into this subject; they are handled
     * in handleCommand.
     */
    fun getCommands() = commandSubject

    internal fun getExoPlayer(): v_2 = exoPlayer

    fun getCurrentPosition() = exoPlayer.d()

    fun getTrackList() = trackList

    fun getActivityClassName() = activityClassName

    fun getStateObservable(): io.reactivex.subjects.a_2<PlayerState> {
        return this.stateObservable;
    }

    fun isPlaying(): Boolean {
        return (exoPlayer as k_2).M()
    }

    internal fun pause() {
        // The ticks are dropped before playWhenReady is cleared, so no Progress is published after
        // a pause.
        compositeDisposable.d()
        exoPlayer.D(false)
    }

    fun mute() {
        exoPlayer.g(0f);
    }

    fun prepare() {
        exoPlayer.j()
    }

    fun release() {
        applicationContext.stopService(
            Intent(
                applicationContext,
                PlayerService::class.java
            )
        )
        // Reset so that the next playback starts the service again in PlayerEventListener.
        serviceStarted = false
        exoPlayer.a()
        compositeDisposable.d()
        commandDisposables.d()
        // Cleared so that PlayerHolder.getOrCreatePlayer builds a fresh instance after release.
        PlayerHolder.instance = null
    }

    private fun handleCommand(action: PlayerAction) {
        when (action) {
            is PlayerAction.Pause -> pause()
            is PlayerAction.Play -> startTicking()
            is PlayerAction.PlayPause -> {
                if ((exoPlayer as k_2).M()) {
                    pause()
                } else {
                    // Ticking sets playWhenReady, and this Progress is published at once instead
                    // of after the first one-second tick.
                    startTicking()
                    stateSubject.onNext(
                        PlayerState.Progress(
                            trackList,
                            (exoPlayer as k_2).M(),
                            exoPlayer.d(),
                            exoPlayer.c(),
                            exoPlayer.Q()
                        )
                    )
                }
            }
            is PlayerAction.Stop -> {
                // Ticks stop before the seek, and the last state published is Stopped.
                compositeDisposable.d()
                seekToPosition(0L)
                exoPlayer.D(false)
                stateSubject.onNext(PlayerState.Stopped)
            }
            is PlayerAction.Replay -> {
                seekToPosition(0L)
                startTicking()
            }
            is PlayerAction.SeekTo -> seekToPosition(action.position)
            is PlayerAction.ChangeSpeed -> exoPlayer.f(c1_2(action.speed, 1.0f))
            is PlayerAction.Rewind -> {
                // Clamped at zero. For example, position 3000 and amount 10000 give 0.
                seekPositionMs = Math.max(exoPlayer.d() - action.amountMs, 0L)
                (exoPlayer as k_2).u(seekPositionMs)
            }
            is PlayerAction.FastForward -> {
                val duration = exoPlayer.c()
                var position = exoPlayer.d() + action.amountMs
                // the duration is unknown while it equals the "time unset" marker
                if (duration != -9223372036854775807L) {
                    // For example, position 55000 plus 10000 with duration 60000 gives 60000. An
                    // unknown duration leaves the target unclamped.
                    position = Math.min(position, duration)
                }
                seekPositionMs = position
                (exoPlayer as k_2).u(position)
            }
            is PlayerAction.Next -> seekToWindow((exoPlayer as k_2).i0())
            is PlayerAction.Previous -> seekToWindow((exoPlayer as k_2).j0())
            is PlayerAction.JumpToStart -> seekToWindow(0)
            is PlayerAction.SelectSubtitle -> {
                val trackIndex = action.trackIndex
                val mappedTrackInfo = trackSelector.l()
                // When null, no track mapping is available and the subtitle command is dropped.
                if (mappedTrackInfo != null) {
                    // track groups of the text renderer
                    val trackGroups = mappedTrackInfo.d(2)
                    // A negative trackIndex, or a text renderer with no track groups, takes the
                    // branch without a track override. The parameters start from scratch each
                    // time, so earlier selections are not kept.
                    if (trackIndex > -1 && trackGroups.b != 0) {
                        val parametersBuilder = O3.l_2.c_2.a_2(applicationContext)
                        parametersBuilder.e0(false)
                        parametersBuilder.C()
                        parametersBuilder.A(A_2(trackGroups.b(trackIndex), ImmutableList.of(0)))
                        trackSelector.B(parametersBuilder)
                    } else {
                        val parametersBuilder = O3.l_2.c_2.a_2(applicationContext)
                        parametersBuilder.C()
                        parametersBuilder.e0(true)
                        trackSelector.B(parametersBuilder)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Publishes the current playback progress.
     */
    private fun onSecondTick() {
        Log.d("SelvivoPlayer", "Second ticked " + isPlaying())
        stateSubject.onNext(
            PlayerState.Progress(
                trackList,
                (exoPlayer as k_2).M(),
                exoPlayer.d(),
                exoPlayer.c(),
                exoPlayer.Q()
            )
        )
    }

    private fun startTicking() {
        // The first tick comes after one second. Each tick adds 1000 to seekPositionMs, so
        // seekPositionMs only follows playback while ticks and playback run together.
        val interval = ObservableInterval(1L, 1L, TimeUnit.SECONDS, k9.a_2.a())
        val ticks = io.reactivex.internal.operators.observable.c_2<Long>(
            interval,
            { _: Long -> seekPositionMs += 1000L },
            h9.a_2.b()
        )
            .e(k9.a_2.a())
            .c(d9.a_2.b())
        val tickObserver = LambdaObserver<Long>(
            { _: Long -> onSecondTick() },
            { error: Throwable -> error.printStackTrace() },
            h9.a_2.c,
            h9.a_2.b()
        )
        ticks.a(tickObserver)
        // Kept in compositeDisposable so that pause(), Stop and release() end the ticks.
        compositeDisposable.b(tickObserver)
        // start playback
        exoPlayer.D(true)
    }

    private fun seekToWindow(windowIndex: Int) {
        val timeline: s1_2 = exoPlayer.V()
        // With an empty timeline there is nothing to seek to, and seekPositionMs is left
        // unchanged.
        if (timeline.s()) {
            return
        }
        // The time-unset position seeks to the window's default start.
        if (windowIndex != -1) {
            (exoPlayer as k_2).k0(windowIndex, -9223372036854775807L)
        }
        // Reset even when windowIndex is -1 and no seek happened.
        seekPositionMs = 0L
    }

    private fun seekToPosition(timestamp: Long) {
        (exoPlayer as k_2).u(timestamp)
    }

    fun loadTracks(trackList: ArrayList<TrackMetadata>) {
        this.trackList = trackList

        Log.d("SelvivoPlayer", trackList.toString())

        // Only the first track is loaded. An empty list throws here.
        val mediaSource: com.google.android.exoplayer2.source.a_2? = if (trackList[0].captionUrls == null) {
            // create video source without captions
            val videoUri = trackList[0].url
            if (!TextUtils.isEmpty(videoUri)) {
                val dataSourceFactory = Q3.n_2.a_2(applicationContext)
                com.google.android.exoplayer2.source.s_2.b_2(dataSourceFactory)
                    .a(z0_2.b(Uri.parse(videoUri)))
            } else {
                null
            }
        } else {
            // merge the video source with the caption tracks
            val videoUri1 = trackList[0].url
            val captionUrls = trackList[0].captionUrls!!
            if (!TextUtils.isEmpty(videoUri1)) {
                val dataSourceFactory1 = Q3.n_2.a_2(applicationContext)
                // Slot 0 holds the video, followed by one slot per caption. Every slot starts as a
                // video source, so a null caption leaves a video copy in its slot. For example,
                // two captions give video, caption1, caption2.
                val subtitleSources = Array<com.google.android.exoplayer2.source.j_2>(captionUrls.size + 1) {
                    com.google.android.exoplayer2.source.s_2.b_2(dataSourceFactory1)
                        .a(z0_2.b(Uri.parse(videoUri1)))
                }
                for (i in captionUrls.indices) {
                    val subtitle = captionUrls[i]
                    subtitle?.let {
                        val factory = com.google.android.exoplayer2.source.y_2.a_2(dataSourceFactory1)
                        val subtitleBuilder = z0_2.j_2.a_2(Uri.parse(subtitle))
                        subtitleBuilder.j(subtitle)
                        // Every caption URL is read as WebVTT, and the URL also serves as the
                        // subtitle id.
                        subtitleBuilder.m("text/vtt")
                        subtitleBuilder.n(64)
                        subtitleBuilder.o(1)
                        subtitleSources[i + 1] = factory.a(subtitleBuilder.i())
                    }
                }
                MergingMediaSource(*subtitleSources)
            } else {
                null
            }
        }

        // When there is no playable URL, the listener is told and the player is neither given a
        // source nor prepared.
        if (mediaSource == null) {
            val fl = finishListener
            fl?.onSourceUnavailable()
            return
        }
        exoPlayer.f0(mediaSource)
        exoPlayer.j()
    }

    fun getCurrentWindowIndex(): Int {
        return currentWindowIndex;
    }

    fun isServiceStarted() = serviceStarted

    fun markServiceStarted() {
        serviceStarted = true
    }

    fun attachView(exoPlayerView: StyledPlayerView?) {
        // A null view is ignored.
        exoPlayerView?.t(exoPlayer)
    }

    fun setCurrentWindowIndex(windowIndex: Int) {
        currentWindowIndex = windowIndex
    }
}

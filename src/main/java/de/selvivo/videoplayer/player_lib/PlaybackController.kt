/*
 * Owns one ExoPlayer, turns PlayerAction values pushed into commandSubject into player calls, and
 * publishes PlayerState values through a BehaviorSubject that PlayerEventListener also writes to.
 * Play requests start a one-second interval that advances seekPositionMs on a computation thread
 * and publishes progress on the main thread. Pause and stop dispose that interval. loadTracks must
 * run before there is anything to play, and only its first track's URL and captions become a media
 * source. release tears everything down, after which commands are no longer handled and
 * PlayerHolder builds a fresh instance.
 */
package de.selvivo.videoplayer.player_lib

import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.BasePlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.common.collect.ImmutableList
import de.selvivo.android.app.presentation.videolecture.VideoPlayerPlaybackCallback
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.observable.ObservableInterval
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableDoOnEach
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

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
     * Read from the player once at construction. applyVolume restores it after mute sets the
     * volume to 0, and Delegates.notNull throws if it is read before init assigns it.
     */
    private var lastVolume: Float by Delegates.notNull()

    private lateinit var trackSelector: DefaultTrackSelector
    /**
     * Callers push PlayerAction values here, and the subscription made in init routes each one to
     * handleCommand.
     */
    val commandSubject: PublishSubject<PlayerAction> = PublishSubject.create()
    /**
     * A BehaviorSubject replays the latest PlayerState to each new subscriber, so a screen that
     * subscribes late still sees the current state.
     */
    private val stateSubject: BehaviorSubject<PlayerState> = BehaviorSubject.create()

    /**
     * Same object as stateSubject, handed out by getStateObservable so PlayerEventListener can
     * publish into the same stream.
     */
    private val stateObservable: BehaviorSubject<PlayerState> = stateSubject
    /**
     * Last media item index recorded by PlayerEventListener, compared on each position
     * discontinuity to detect a media change.
     */
    private var currentWindowIndex = 0

    /**
     * Subscription to the command stream
     */
    private val commandDisposables = CompositeDisposable()

    /**
     * Subscription of the playback progress ticks.
     */
    private val compositeDisposable = CompositeDisposable()

    private lateinit var exoPlayer: ExoPlayer
    /**
     * Playback position tracked for seeking, in milliseconds.
     */
    @Volatile
    internal var seekPositionMs = 0L

    /**
     * Replaced wholesale by loadTracks and included in every Playing state.
     */
    private var trackList = ArrayList<TrackMetadata>()
    private var finishListener: SourceUnavailableListener? = null
    /**
     * Whether the player service has been started for the current playback.
     */
    private var serviceStarted = false
    /**
     * The JvmName renames the generated getter so it does not clash on the JVM with the explicit
     * getActivityClassName. The value reaches PlayerService as the class_name extra.
     */
    @get:JvmName("activityClassNameProperty") var activityClassName = ""

    init {
        // Kept in a field because LoadSubtitle later reads its mapped track info and replaces its
        // parameters.
        trackSelector = DefaultTrackSelector(applicationContext, AdaptiveTrackSelection.Factory())

        val playerBuilder = ExoPlayer.Builder(applicationContext)
        playerBuilder.setTrackSelector(trackSelector)
        exoPlayer = playerBuilder.build()

        val audioAttributesBuilder = AudioAttributes.Builder()
        audioAttributesBuilder.setUsage(1)
        audioAttributesBuilder.setContentType(1)
        val audioAttributes = audioAttributesBuilder.build()
        // The true flag lets the player handle audio focus itself.
        exoPlayer.setAudioAttributes(audioAttributes, true)

        lastVolume = exoPlayer.getVolume()
        // Registered before any command can arrive, so play, pause and buffering changes are
        // mirrored into the state stream from the start.
        exoPlayer.addListener(PlayerEventListener(this, applicationContext))

        // a listener on the command stream
        val dispose = LambdaObserver<PlayerAction>(
            { action: PlayerAction ->
                try {
                    // Caught here because a throwing onNext consumer would make LambdaObserver
                    // dispose itself, and no later command would be handled.
                    handleCommand(action)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            { error: Throwable -> error.printStackTrace() },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        commandSubject.subscribe(dispose)
        // Kept separately from the tick subscription so pause and stop leave command handling
        // running and only release ends it.
        commandDisposables.add(dispose)
    }

    fun useVideoActivityClass() {
        this.activityClassName = "de.selvivo.android.app.presentation.videolecture.VideoLectureActivity"
    }

    fun setFinishListener(finishListener: VideoPlayerPlaybackCallback?) {
        this.finishListener = finishListener
    }

    fun applyVolume() {
        exoPlayer.setVolume(lastVolume)
    }

    fun getCommands() = commandSubject

    internal fun getExoPlayer(): ExoPlayer = exoPlayer

    fun getCurrentPosition() = exoPlayer.getCurrentPosition()

    fun getTrackList() = trackList

    fun getActivityClassName() = activityClassName

    fun getStateObservable(): BehaviorSubject<PlayerState> {
        return this.stateObservable;
    }

    fun isPlaying(): Boolean {
        return (exoPlayer as BasePlayer).isPlaying()
    }

    internal fun pause() {
        // Ticks stop before playback does, so no Playing progress state follows the pause.
        // setPlayWhenReady(false) also reaches PlayerEventListener, which publishes Paused.
        compositeDisposable.clear()
        exoPlayer.setPlayWhenReady(false)
    }

    fun mute() {
        exoPlayer.setVolume(0f);
    }

    fun prepare() {
        exoPlayer.prepare()
    }

    fun release() {
        applicationContext.stopService(
            Intent(
                applicationContext,
                PlayerService::class.java
            )
        )
        // Reset so that a later play request starts the service again.
        serviceStarted = false
        exoPlayer.release()
        compositeDisposable.clear()
        commandDisposables.clear()
        // Clearing the holder makes the next getOrCreatePlayer build a new component instead of
        // returning this released one.
        PlayerHolder.instance = null
    }

    internal fun handleCommand(action: PlayerAction) {
        when (action) {
            is PlayerAction.PauseAction -> pause()
            is PlayerAction.PlayAction -> startTicking()
            is PlayerAction.ToggleAction -> {
                if ((exoPlayer as BasePlayer).isPlaying()) {
                    pause()
                } else {
                    startTicking()
                    // Publishes progress at once instead of waiting up to a second for the first
                    // tick.
                    stateSubject.onNext(
                        PlayerState.Playing(
                            trackList,
                            (exoPlayer as BasePlayer).isPlaying(),
                            exoPlayer.getCurrentPosition(),
                            exoPlayer.getDuration(),
                            exoPlayer.getCurrentMediaItemIndex()
                        )
                    )
                }
            }
            is PlayerAction.StopAction -> {
                // Ticks are cleared first so no Playing state can follow the Stopped state
                // published below.
                compositeDisposable.clear()
                seekToPosition(0L)
                exoPlayer.setPlayWhenReady(false)
                stateSubject.onNext(PlayerState.Stopped)
            }
            is PlayerAction.ReleaseAction -> {
                // Rewinds to the start and resumes playback with ticking.
                seekToPosition(0L)
                startTicking()
            }
            is PlayerAction.Seek -> seekToPosition(action.position)
            is PlayerAction.ChangeAudioSpeed -> exoPlayer.setPlaybackParameters(PlaybackParameters(action.speed, 1.0f))
            is PlayerAction.JumpBack -> {
                synchronized(this) {
                    // Clamped at zero: at 5000 ms with an amount of 10000, the seek goes to 0, not
                    // -5000. The lock matches the tick increments made in startTicking.
                    seekPositionMs = Math.max(exoPlayer.getCurrentPosition() - action.amount, 0L)
                    (exoPlayer as BasePlayer).seekTo(seekPositionMs)
                }
            }
            is PlayerAction.JumpForward -> {
                val duration = exoPlayer.getDuration()
                var position = exoPlayer.getCurrentPosition() + action.amount
                // the duration is unknown while it equals the "time unset" marker
                if (duration != -9223372036854775807L) {
                    // At 58000 ms with an amount of 10000 and a duration of 60000, the seek lands
                    // at 60000.
                    position = Math.min(position, duration)
                }
                synchronized(this) { seekPositionMs = position }
                (exoPlayer as BasePlayer).seekTo(position)
            }
            is PlayerAction.NextTrackAction -> seekToWindow((exoPlayer as BasePlayer).getNextMediaItemIndex())
            is PlayerAction.PreviousTrackAction -> seekToWindow((exoPlayer as BasePlayer).getPreviousMediaItemIndex())
            is PlayerAction.PlayTrackAtIndex -> seekToWindow(0)
            is PlayerAction.LoadSubtitle -> {
                val trackIndex = action.subtitleIndex
                val mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo()
                // Null until the player has mapped its tracks, and in that case the command does
                // nothing.
                if (mappedTrackInfo != null) {
                    // track groups of the text renderer
                    val trackGroups = mappedTrackInfo.getTrackGroups(2)
                    // Any index outside 0 up to the group count, such as -1, turns subtitles off
                    // instead of selecting a track.
                    if (trackIndex > -1 && trackIndex < trackGroups.length) {
                        // A fresh builder starts from default parameters, so setParameters also
                        // drops any earlier non-text settings.
                        val parametersBuilder = DefaultTrackSelector.Parameters.Builder(applicationContext)
                        parametersBuilder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                        parametersBuilder.clearOverridesOfType(C.TRACK_TYPE_TEXT)
                        // Forces only the first track of the chosen text group.
                        parametersBuilder.addOverride(TrackSelectionOverride(trackGroups.get(trackIndex), ImmutableList.of(0)))
                        trackSelector.setParameters(parametersBuilder)
                    } else {
                        val parametersBuilder = DefaultTrackSelector.Parameters.Builder(applicationContext)
                        parametersBuilder.clearOverridesOfType(C.TRACK_TYPE_TEXT)
                        parametersBuilder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                        trackSelector.setParameters(parametersBuilder)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Publishes the current playback progress.
     */
    internal fun onSecondTick() {
        // The log line and the published state both read the player, so this must run on the main
        // thread that observeOn delivers to.
        Log.d("SelvivoPlayer", "Second ticked " + isPlaying())
        stateSubject.onNext(
            PlayerState.Playing(
                trackList,
                (exoPlayer as BasePlayer).isPlaying(),
                exoPlayer.getCurrentPosition(),
                exoPlayer.getDuration(),
                exoPlayer.getCurrentMediaItemIndex()
            )
        )
    }

    /**
     * Clearing first keeps at most one ticker alive, so repeated play commands never publish twice
     * per second.
     */
    private fun startTicking() {
        compositeDisposable.clear()
        // First tick after one second, then one every second.
        val interval = ObservableInterval(1L, 1L, TimeUnit.SECONDS, Schedulers.computation())
        // Runs on the computation thread under the lock, because the jump and window commands
        // write seekPositionMs from other threads.
        val ticks = ObservableDoOnEach<Long>(
            interval,
            { _: Long -> synchronized(this) { seekPositionMs += 1000L } },
            Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION
        )
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
        // Receives ticks on the main thread after observeOn, then delegates to onSecondTick.
        val tickObserver = LambdaObserver<Long>(
            { _: Long -> onSecondTick() },
            { error: Throwable -> error.printStackTrace() },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        ticks.subscribe(tickObserver)
        // Added to the tick container so that pause, stop, release and the next startTicking can
        // dispose it.
        compositeDisposable.add(tickObserver)
        // start playback
        exoPlayer.setPlayWhenReady(true)
    }

    private fun seekToWindow(windowIndex: Int) {
        val timeline: Timeline = exoPlayer.getCurrentTimeline()
        // An empty timeline means nothing is loaded, so there is no window to seek to and
        // seekPositionMs is left unchanged.
        if (timeline.isEmpty()) {
            return
        }
        // The next and previous index lookups return -1 at either end of the list. In that case no
        // seek happens and only seekPositionMs is reset.
        if (windowIndex != -1) {
            (exoPlayer as BasePlayer).seekTo(windowIndex, -9223372036854775807L)
        }
        synchronized(this) { seekPositionMs = 0L }
    }

    private fun seekToPosition(timestamp: Long) {
        (exoPlayer as BasePlayer).seekTo(timestamp)
    }

    /**
     * Requires a non-empty list, because only element 0 is read, and an empty list throws before
     * anything is built.
     */
    fun loadTracks(trackList: ArrayList<TrackMetadata>) {
        this.trackList = trackList

        Log.d("SelvivoPlayer", trackList.toString())

        // A null caption list yields a plain progressive source, and a non-null list yields a
        // merged source with sideloaded captions.
        val mediaSource: BaseMediaSource? = if (trackList[0].captionUrls == null) {
            // create video source without captions
            val videoUri = trackList[0].url
            // A null or empty URL yields no source and falls through to the listener call below.
            if (!TextUtils.isEmpty(videoUri)) {
                val dataSourceFactory = DefaultDataSource.Factory(applicationContext)
                ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(Uri.parse(videoUri)))
            } else {
                null
            }
        } else {
            // merge the video source with the caption tracks
            val videoUri1 = trackList[0].url
            val captionUrls = trackList[0].captionUrls!!
            if (!TextUtils.isEmpty(videoUri1)) {
                val dataSourceFactory1 = DefaultDataSource.Factory(applicationContext)
                // Slot 0 holds the video, followed by one slot per non-null caption. For example,
                // two captions give video, caption1, caption2.
                val subtitleSources = ArrayList<MediaSource>()
                subtitleSources.add(
                    ProgressiveMediaSource.Factory(dataSourceFactory1)
                        .createMediaSource(MediaItem.fromUri(Uri.parse(videoUri1)))
                )
                // Null caption entries are skipped, so slots shift: captions [a, null, b] give
                // video, a, b.
                for (i in captionUrls.indices) {
                    val subtitle = captionUrls[i]
                    subtitle?.let {
                        val factory = SingleSampleMediaSource.Factory(dataSourceFactory1)
                        val subtitleBuilder = MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitle))
                        subtitleBuilder.setId(subtitle)
                        // Every caption is declared as WebVTT whatever its URL, and its id is the
                        // URL itself.
                        subtitleBuilder.setMimeType("text/vtt")
                        subtitleBuilder.setRoleFlags(64)
                        subtitleBuilder.setSelectionFlags(1)
                        subtitleSources.add(factory.createMediaSource(subtitleBuilder.build(), C.TIME_UNSET))
                    }
                }
                // Plays all slots in parallel, exposing the caption text groups that LoadSubtitle
                // indexes.
                MergingMediaSource(*subtitleSources.toTypedArray())
            } else {
                null
            }
        }

        // Without a source, the player keeps whatever it had before, and only the listener, if one
        // is set, is told.
        if (mediaSource == null) {
            val fl = finishListener
            fl?.onSourceUnavailable()
            return
        }
        exoPlayer.setMediaSource(mediaSource)
        // Preparing right after setting the source starts loading, so a later PlayAction can begin
        // playback.
        exoPlayer.prepare()
    }

    /**
     * Returns the index last stored by PlayerEventListener, not a value read from the player.
     */
    fun getCurrentWindowIndex(): Int {
        return currentWindowIndex;
    }

    fun isServiceStarted() = serviceStarted

    /**
     * Called by PlayerEventListener right after it starts the foreground service.
     */
    fun markServiceStarted() {
        serviceStarted = true
    }

    /**
     * A null view is ignored.
     */
    fun attachView(exoPlayerView: StyledPlayerView?) {
        exoPlayerView?.setPlayer(exoPlayer)
    }

    fun setCurrentWindowIndex(windowIndex: Int) {
        currentWindowIndex = windowIndex
    }
}

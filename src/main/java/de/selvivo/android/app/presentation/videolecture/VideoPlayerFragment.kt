package de.selvivo.android.app.presentation.videolecture

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import app.ui.RefreshableFragment
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import de.selvivo.android.R
import de.selvivo.android.model.Lecture
import de.selvivo.android.ui.RequestedOrientationActivity
import de.selvivo.videoplayer.player_lib.PlaybackController
import de.selvivo.videoplayer.player_lib.PlayerAction
import de.selvivo.videoplayer.player_lib.PlayerHolder
import de.selvivo.videoplayer.player_lib.TrackMetadata
import io.realm.Realm

/**
 * Plays one lecture's video in the shared player (PlayerHolder) inside the video_lecture layout.
 * Written from its callers: the lecture screen and the video preview create it through
 * newInstance, pause and resume it, read its position and hand it the back press; the listeners
 * of this package deliver the clicks and touches of its controls.
 */
class VideoPlayerFragment : RefreshableFragment() {

    /** A cast session's progress updates, registered through CastManager. */
    interface ProgressCallback : RemoteMediaClient.ProgressListener

    private var player: PlaybackController? = null
    private var playerView: StyledPlayerView? = null
    private var speedText: TextView? = null
    private var fullscreen = false
    private var muted = false
    private var speed = 1f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.video_lecture, container, false)
        view.findViewById<View>(R.id.close_button).setOnClickListener(PlayerFragmentClickListener(this))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        speed = args.getFloat(ARG_SPEED, 1f)
        val controller = PlayerHolder.getOrCreatePlayer(requireContext())!!.getPlayer()
        player = controller
        controller.useVideoActivityClass()
        controller.setFinishListener(VideoPlayerPlaybackCallback(this))

        playerView = view.findViewById<StyledPlayerView>(R.id.player_view).also {
            controller.attachView(it)
            it.setOnTouchListener(VideoPlayerTouchListener(this))
        }
        view.findViewById<View>(R.id.play_button).setOnClickListener(VideoPlayerActionClickListener(this, 0))
        view.findViewById<View>(R.id.fullscreen_button).setOnClickListener(VideoPlayerNavigationClickListener(this, 0))
        view.findViewById<View>(R.id.rewind_button).setOnClickListener(VideoLectureClickListener(this, 0))
        view.findViewById<View>(R.id.fast_forward_button).setOnClickListener(VideoLectureNavClickListener(this, 0))
        view.findViewById<View>(R.id.mute_button).setOnClickListener(VideoPlayerClickListener(this, 0))
        view.findViewById<View>(R.id.settings_button).setOnClickListener(VideoPlayerDialogClickListener(this, 0))
        speedText = view.findViewById<TextView>(R.id.header_child).also {
            it.setOnClickListener(VideoPlayerChoiceClickListener(this, 0))
        }
        showSpeed()

        controller.loadTracks(arrayListOf(loadTrack(args.getInt(ARG_LECTURE_ID))))
        val commands = controller.getCommands()
        // The resume time is in seconds, as the report screen hands it back.
        commands.onNext(PlayerAction.Seek(args.getInt(ARG_RESUME_TIME) * 1000L))
        commands.onNext(PlayerAction.ChangeAudioSpeed(speed))
        commands.onNext(PlayerAction.PlayAction.instance)
    }

    /** The lecture's default media and captions; no URL when the lecture is not stored. */
    private fun loadTrack(lectureId: Int): TrackMetadata {
        Realm.getDefaultInstance().use { realm ->
            val lecture = Lecture.getLecture(realm, Lecture.getLuid(lectureId))
            val captions = lecture?.captions?.mapNotNull { it.url }?.takeIf { it.isNotEmpty() }
            return TrackMetadata(
                0, lecture?.title, null, lecture?.getDefaultMedia(null)?.file, "",
                lecture?.duration, captions?.let { ArrayList(it) }
            )
        }
    }

    override fun onDestroyView() {
        player?.getCommands()?.onNext(PlayerAction.PauseAction.instance)
        playerView?.player = null
        player?.setFinishListener(null)
        playerView = null
        speedText = null
        super.onDestroyView()
    }

    fun pausePlayer() {
        player?.getCommands()?.onNext(PlayerAction.PauseAction.instance)
    }

    fun resumePlayer() {
        player?.getCommands()?.onNext(PlayerAction.PlayAction.instance)
    }

    fun currentPositionMillis(): Long = player?.getCurrentPosition() ?: 0L

    fun isPlayerFullscreen() = fullscreen

    fun exitFullscreen() {
        setFullscreen(false)
    }

    /** Leaving the screen ends playback; the next screen builds a new player. */
    fun handleBackPressed() {
        player?.release()
        player = null
        activity?.finish()
    }

    fun togglePlayback() {
        player?.getCommands()?.onNext(PlayerAction.ToggleAction.instance)
    }

    fun toggleFullscreen() {
        setFullscreen(!fullscreen)
    }

    private fun setFullscreen(value: Boolean) {
        fullscreen = value
        (activity as? RequestedOrientationActivity)?.onFlagChanged(value)
    }

    fun onPlayerActionClick() {
        player?.getCommands()?.onNext(PlayerAction.JumpBack(JUMP_MILLIS))
    }

    fun onPlayerControlClick() {
        player?.getCommands()?.onNext(PlayerAction.JumpForward(JUMP_MILLIS))
    }

    fun toggleMute() {
        muted = !muted
        if (muted) player?.mute() else player?.applyVolume()
    }

    fun showPlaybackSpeedSelector() {
        val labels = SPEEDS.map { "${it}x" }.toTypedArray()
        AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(labels, SPEEDS.indexOf(speed)) { dialog, which ->
                setSpeed(SPEEDS[which])
                dialog.dismiss()
            }
            .show()
    }

    fun resetPlaybackSpeed() {
        setSpeed(1f)
    }

    private fun setSpeed(value: Float) {
        speed = value
        player?.getCommands()?.onNext(PlayerAction.ChangeAudioSpeed(value))
        showSpeed()
    }

    private fun showSpeed() {
        speedText?.text = "${speed}x"
    }

    fun onCloseClick() {
        handleBackPressed()
    }

    fun onSourceUnavailable() {
        Log.w("VideoPlayerFragment", "no playable source for lecture ${arguments?.getInt(ARG_LECTURE_ID)}")
        activity?.finish()
    }

    fun onPlayerTouch(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_DOWN) {
            playerView?.showController()
        }
    }

    companion object VideoPlayerFactory {
        private const val ARG_SPEED = "lecture_speed"
        private const val ARG_LECTURE_ID = "lecture_id"
        private const val ARG_RESUME_TIME = "resume_player_time"
        private const val ARG_ORIGIN = "VIDEO_PREVIEW_ORIGIN"
        private const val JUMP_MILLIS = 10_000L
        private val SPEEDS = floatArrayOf(0.5f, 0.75f, 1f, 1.25f, 1.5f, 1.75f, 2f).toList()

        @JvmStatic
        fun newInstance(speed: Float, lectureId: Int, resumeTime: Int, origin: Int) = VideoPlayerFragment().apply {
            arguments = bundleOf(
                ARG_SPEED to speed, ARG_LECTURE_ID to lectureId,
                ARG_RESUME_TIME to resumeTime, ARG_ORIGIN to origin
            )
        }
    }
}

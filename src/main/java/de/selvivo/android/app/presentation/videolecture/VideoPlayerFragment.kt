package de.selvivo.android.app.presentation.videolecture

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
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
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.core.repository.lecture.LectureTimestampTransaction
import de.selvivo.android.model.Caption
import de.selvivo.android.model.DownloadState
import de.selvivo.android.model.Lecture
import de.selvivo.android.model.User
import app.prefs.FileUtils
import java.io.File
import de.selvivo.android.ui.RequestedOrientationActivity
import de.selvivo.videoplayer.player_lib.PlaybackController
import de.selvivo.videoplayer.player_lib.PlayerAction
import de.selvivo.videoplayer.player_lib.PlayerEventSink
import de.selvivo.videoplayer.player_lib.PlayerHolder
import de.selvivo.videoplayer.player_lib.PlayerState
import de.selvivo.videoplayer.player_lib.PlayerViewModel
import de.selvivo.videoplayer.player_lib.TrackMetadata
import de.selvivo.videoplayer.player_lib.notifications.NotificationActionsReceiver
import io.realm.Realm
import sync.SyncScheduler

/**
 * Plays one lecture's video in the shared player (PlayerHolder) inside the video_lecture layout.
 * Written from its callers: the lecture screen and the video preview create it through
 * newInstance, pause and resume it, read its position and hand it the back press; the listeners
 * of this package deliver the clicks and touches of its controls. The player's states come back
 * through [dispatch]: while playing, the lecture screen's repository keeps the watch position
 * (updateLecture); leaving the screen or the app stores it as a LearnProgress that the sync sends.
 * A change between playing and not playing is handed on to the player's notification.
 * At the end of the video it offers the lecture's summary note. The captions button opens the
 * caption languages; the chosen one is shown in the player and its transcript on the lecture's
 * transcript page (the view model's caption URL).
 */
class VideoPlayerFragment : RefreshableFragment(), PlayerEventSink, ClosedCaptionsBottomSheet.ItemClickListener {

    /** A cast session's progress updates, registered through CastManager. */
    interface ProgressCallback : RemoteMediaClient.ProgressListener

    private var player: PlaybackController? = null
    private var playerView: StyledPlayerView? = null
    private var speedText: TextView? = null
    private var fullscreen = false
    private var muted = false
    private var speed = 1f
    private var summaryNoteAsked = false
    /** The play state the player's notification was last told (NotificationActionsReceiver). */
    private var notifiedPlaying = false
    /** Whether this fragment has already handed the lecture's track to the player. */
    private var trackLoaded = false
    private var stateBinding: PlayerViewModel? = null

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
        view.findViewById<View>(R.id.captions_button).setOnClickListener { showCaptions() }
        lectureViewModel()?.updateCaptionUrl(preferences.getSubtitlesLanguage())

        stateBinding = PlayerViewModel(controller.getStateObservable(), this).also { it.bindToPlayerStateChanges() }
        // The lecture comes through the screen's view model, as the lecture screen gets it (lectures/{id}, then
        // stored); the video preview hands only its number, so the lecture is asked for when the screen has none.
        val viewModel = lectureViewModel()!!
        if (viewModel.lectureState.value == null) viewModel.getLecture(args.getInt(ARG_LECTURE_ID).toString())
        // loaded once: a later answer for the lecture does not start the video again
        var loaded = false
        viewModel.lectureState.observe(viewLifecycleOwner) {
            if (loaded) return@observe
            loaded = true
            val commands = controller.getCommands()
            if (!trackLoaded) {
                trackLoaded = true
                controller.loadTracks(arrayListOf(loadTrack(args.getInt(ARG_LECTURE_ID))))
                // The resume time is in seconds, as the report screen hands it back.
                commands.onNext(PlayerAction.Seek(args.getInt(ARG_RESUME_TIME) * 1000L))
            }
            commands.onNext(PlayerAction.ChangeAudioSpeed(speed))
            commands.onNext(PlayerAction.PlayAction.instance)
        }
    }

    /**
     * The lecture's default media and captions, or for a downloaded lecture the files kept on the
     * device; no URL when the lecture came without media.
     */
    private fun loadTrack(lectureId: Int): TrackMetadata {
        Realm.getDefaultInstance().use { realm ->
            val lecture = Lecture.getLecture(realm, Lecture.getLuid(lectureId))
            val video = lecture?.let { downloadedVideo(it) }
            val captions = lecture?.captions
                ?.mapNotNull { caption -> caption.localUri?.takeIf { video != null }?.let { Uri.fromFile(File(it)).toString() } ?: caption.url }
                ?.takeIf { it.isNotEmpty() }
            return TrackMetadata(
                0, lecture?.title, null, video?.let { Uri.fromFile(it).toString() } ?: lecture?.getDefaultMedia(null)?.file, "",
                lecture?.duration, captions?.let { ArrayList(it) }
            )
        }
    }

    /** The video of a downloaded lecture, where the download manager wrote it, if it is there. */
    private fun downloadedVideo(lecture: Lecture): File? {
        if (lecture.downloadState != DownloadState.COMPLETED) return null
        val file = if (FileUtils.isExternalStorageMounted()) {
            File(requireContext().getExternalFilesDir(lecture.localFileName), lecture.normalizedTitle)
        } else {
            FileUtils.getDownloadFile(requireContext(), User.currentUser()?.uId ?: "", lecture.uId, lecture.uId)
        }
        return file.takeIf { it.exists() }
    }

    override fun dispatch(playerState: PlayerState) {
        if (view == null) return
        val playing = playerState is PlayerState.Playing && playerState.isPlaying
        view?.findViewById<android.widget.ImageView>(R.id.play_button)
            ?.setImageResource(if (playing) R.drawable.exo_icon_pause else R.drawable.exo_icon_play)
        if (playing != notifiedPlaying) {
            notifiedPlaying = playing
            requireContext().sendBroadcast(Intent(if (playing) "ACTION_UPDATE_NOTIFICATION_PLAY" else "ACTION_UPDATE_NOTIFICATION_PAUSE")
                .setClass(requireContext(), NotificationActionsReceiver::class.java))
        }
        if (playerState is PlayerState.Playing) {
            withLecture { lecture ->
                lectureViewModel()?.repository
                    ?.updateLecture((playerState.elapsedTimeInMillis / 1000).toInt(), lecture)
            }
            // The end: less than a second (a tick) left.
            if (playerState.totalTrackTimeInMillis > 0 && playerState.totalTrackTimeInMillis - playerState.elapsedTimeInMillis < 1000) {
                askForSummaryNote()
            }
        }
    }

    /**
     * At the end of the video, once, when the user keeps summary notes (the notes settings): asks
     * whether to write the lecture's summary note now.
     */
    private fun askForSummaryNote() {
        val uid = SelvivoApplication.getInstance().currentUser?.uId
        if (summaryNoteAsked || uid == null || !preferences.isSummaryNoteOn(uid)) return
        summaryNoteAsked = true
        val lectureUid = Lecture.getLuid(requireArguments().getInt(ARG_LECTURE_ID))
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.summary_note_question)
            .setPositiveButton(R.string.yes) { _, _ ->
                startActivity(Intent(requireContext(), SummaryNoteActivity::class.java).putExtra("arg_lecture_uid", lectureUid))
            }
            .setNegativeButton(R.string.no, VideoLectureDialogClickListener(1))
            .show()
    }

    private fun lectureViewModel() = (activity as? BaseActivity)?.viewModel

    private fun showCaptions() {
        val language = preferences.getSubtitlesLanguage()
        val captions = lectureViewModel()?.lectureState?.value?.captions ?: return
        ClosedCaptionsBottomSheet().apply {
            arguments = bundleOf("id" to this@VideoPlayerFragment.requireArguments().getInt(ARG_LECTURE_ID),
                "position" to captions.indexOfFirst { it.languageCode == language } + 1)
        }.show(childFragmentManager, "captions")
    }

    /** Row 0 turns the captions off; row n shows the lecture's n-th caption. */
    override fun onItemSelected(selected: Caption, selectedIndex: Int) {
        player?.getCommands()?.onNext(PlayerAction.LoadSubtitle(selectedIndex - 1))
        lectureViewModel()?.updateCaptionUrl(if (selectedIndex == 0) "off" else selected.languageCode)
    }

    /** Runs [block] on the stored lecture of this player, if there is one. */
    private fun withLecture(block: (Lecture) -> Unit) {
        Realm.getDefaultInstance().use { realm ->
            Lecture.getLecture(realm, Lecture.getLuid(requireArguments().getInt(ARG_LECTURE_ID)))?.let(block)
        }
    }

    /** Stores the position reached as a LearnProgress and asks the sync to send it. */
    private fun saveWatchPosition() {
        val controller = player ?: return
        val second = (controller.getCurrentPosition() / 1000).toInt()
        withLecture { lecture ->
            Realm.getDefaultInstance().use {
                it.executeTransaction(LectureTimestampTransaction(lecture, second, (System.currentTimeMillis() / 1000).toInt()))
            }
            SyncScheduler.requestSync()
        }
    }

    override fun onPause() {
        saveWatchPosition()
        super.onPause()
    }

    override fun onDestroyView() {
        player?.getCommands()?.onNext(PlayerAction.PauseAction.instance)
        playerView?.player = null
        player?.setFinishListener(null)
        playerView = null
        speedText = null
        stateBinding?.unbind()
        stateBinding = null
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
        saveWatchPosition()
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

    /** The lecture came without media (one the user may not watch): the player says so. */
    fun onSourceUnavailable() {
        Log.w("VideoPlayerFragment", "no playable source for lecture ${arguments?.getInt(ARG_LECTURE_ID)}")
        view?.findViewById<View>(R.id.locked_text)?.visibility = View.VISIBLE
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

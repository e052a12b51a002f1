/*
 * Runs the video lecture screen. It loads a lecture first from a local Realm store and then from
 * the view model, and fills in the title, author, rating, bookmark icon and assignment area. It
 * puts a player fragment in the player container and a tab list of lecture pages beside or below
 * it. The layout depends on three inputs: the tablet flag, the orientation and the fullscreen
 * flag. setFullscreenMode and updateContainers switch the three list containers, and rebindTabs
 * fills list1 in landscape or list2 in portrait. EventBus subscribers are registered in onResume
 * and unregistered in onPause, so events arrive only while the screen is resumed; they reload the
 * lecture from the one lazily opened Realm, which onDestroy closes. Opening a page shows a single
 * tagged overlay fragment that is reused for later pages.
 */
package de.selvivo.android.app.presentation.videolecture

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.assignments.AssignmentAdapter
import responses.BookmarkedItemsResponseEvent
import app.ui.insets.SystemBarsBehaviorHelper
import courseevents.CourseAssignmentsEvent
import app.ui.binding.DetailScreenBinding
import lectureaccess.AssignmentStatusEvent
import app.presentation.duedate.DueDateFragment
import app.presentation.duedate.NavigateEvent
import app.presentation.duedate.ProgressHolder
import app.prefs.MessageHelper
import app.prefs.ShareHelper
import listeners.VideoSliderBackListener
import app.bridge.StringJoiner
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.core.data.videolecture.LecturePageId
import de.selvivo.android.app.core.data.videolecture.LecturePageItem
import de.selvivo.android.app.core.repository.user.UserRepository
import de.selvivo.android.app.presentation.videolecture.discussion.DiscussionFragment
import de.selvivo.android.model.Lecture
import de.selvivo.android.model.ThreeDModel
import de.selvivo.android.module.medicalcourse.AssignmentType
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionVideoPreviewActivity
import de.selvivo.android.service.api.ApiService
import de.selvivo.android.app.modules.module_mediators.ActivityMediator

import io.realm.Realm

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class VideoLectureActivity : BaseActivity() {
    //region variables
    @Inject
    lateinit var moduleMediator: ActivityMediator

    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    lateinit var uiMessagesHandler: MessageHelper

    private lateinit var binding: DetailScreenBinding

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * The current lecture. It is replaced by every view model emission and by each Realm reload in
     * updateAssignmentView and onBookmarkedItemsResponseEvent. Code that reads it with !! needs a
     * lecture to be loaded already.
     */
    private var lecture: Lecture? = null
    /**
     * Rebuilt from scratch on every rebindTabs call.
     */
    private var adapter: PageAdapter? = null
    /**
     * Created in showLecturePage and reused for later pages while a fragment with
     * overlayFragmentTag is still attached.
     */
    var lecturePageOverlayFragment: LecturePageFragment? = null
    /**
     * Set to true each time showLecturePage opens a page.
     */
    var isOverlayShown = false
    private val overlayFragmentTag = "LecturePageOverlayFragment"
    /**
     * Holds the last flag from onFlagChanged. While it is true, updateContainers does nothing and
     * onConfigurationChanged keeps the fullscreen layout.
     */
    var isFullscreen = false
    /**
     * Created once, from the first usable lecture emission. It stays null until then, which is why
     * the pause and resume calls use ?.
     */
    var videoPlayerFragment: VideoPlayerFragment? = null
    /**
     * Opened lazily by openLectureRealm and shared by every reload in this activity; onDestroy
     * closes it.
     */
    private var lectureRealm: Realm? = null

    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must exist before setContentView and before any observer or subscriber touches
        // the views.
        binding = DetailScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (applicationContext as SelvivoApplication).appComponent.inject(this)

        // The screen follows the user's rotation setting until onFlagChanged picks a fixed
        // orientation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER

        // The loading overlay stays up until the lectureState observer runs.
        setLoadingVisible(true)

        // Each non-null emission stores the lecture and refreshes all of the views through
        // populateLecture.
        viewModel.lectureState.observe(this) { lecture ->
            lecture?.let {
                this.lecture = it

                populateLecture(it)

                // The stored lecture may have been removed while populating it.
                if (this.lecture != null) {
                    // Only the first emission creates the player; later emissions keep the running
                    // fragment. With no intent extras, the speed is 1f and the resume time is 0.
                    if (videoPlayerFragment == null) {
                        Log.d("VideoLectureActivity", "Init VideoPlayerFragment")

                        // Arguments in order: playback speed, lecture uid, resume time, and the
                        // ordinal of the VIDEO_LECTURE origin.
                        videoPlayerFragment = VideoPlayerFragment.VideoPlayerFactory.newInstance(
                            intent.getFloatExtra("lecture_speed", 1f),
                            it.uidLong,
                            intent.getIntExtra("resume_player_time", 0),
                            SpacedRepetitionVideoPreviewActivity.VideoPreviewOrigin.VIDEO_LECTURE.ordinal
                        ).also { videoPlayerFragment ->
                            supportFragmentManager.beginTransaction().also {
                                it.replace(
                                    R.id.playerContainer,
                                    videoPlayerFragment,
                                    null
                                )
                                it.commit()
                            }
                        }
                    }
                } else {
                    // The stored lecture is gone here. Offline, showLecturePlayer is tried;
                    // online, the screen closes.
                    val isOnline = application.isNetworkAvailable

                    if (!isOnline) {
                        showLecturePlayer()
                    } else {
                        finish()
                    }
                }
            }

            // This line is outside the let block, so it also runs for a null emission and hides
            // the loading overlay either way.
            setLoadingVisible(false)
        }


        // Load the current video lecture
        intent.getStringExtra("arg_lecture_uid")?.let {
            // Fills the screen at once from Realm before the view model answers; populateLecture
            // accepts a null lecture.
            lecture = Lecture.getLecture(openLectureRealm(), it)
            populateLecture(lecture)

            // Drops the first two characters of the uid, so "ab123" becomes "123". A uid shorter
            // than two characters makes subSequence throw.
            val strippedUid = it.subSequence(2, it.length).toString()

            // The stripped id is requested from the view model first, then passed to
            // removeLecture.
            viewModel.getLecture(strippedUid)

            viewModel.repository.removeLecture(this, strippedUid)
        }

        // Toolbar setup
        setSupportActionBar(binding.toolbar)
        // The !! holds because setSupportActionBar has just installed binding.toolbar.
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setTitle("")
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Adjust the player height inside the activity.
        binding.frame1.post { adjustPlayerHeight(this) }
        // The height change above is posted so it runs after layout, when frame1 has a measured
        // width. Back presses go to VideoLectureBackCallback, and the home menu item goes through
        // the same dispatcher.
        onBackPressedDispatcher.addCallback(this, VideoLectureBackCallback(this))

        // On true, updateAssignmentStatusEvent(null) fetches the assignments again; on false, the
        // user only sees an error toast.
        viewModel.selfAssignmentRemoved.observe(this) { successfullyRemoved ->
            if (successfullyRemoved) {
                updateAssignmentStatusEvent(null)
            } else {
                Toast.makeText(this, R.string.some_error_occurred, Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    /**
     * Puts LectureFooterFragment in the player container with the same speed and resume extras the
     * player uses (defaults 1f and 0). It closes the screen when no lecture is loaded.
     */
    fun showLecturePlayer() {
        setLoadingVisible(false)

        val lecture = this.lecture

        if (lecture == null) {
            finish()
            return
        }

        val lectureId = lecture.uidLong
        val lectureSpeed = intent.getFloatExtra("lecture_speed", 1f)
        val resumePlayerTime = intent.getIntExtra("resume_player_time", 0)

        val fragment = LectureFooterFragment().apply {
            arguments = Bundle().apply {
                putInt("lecture_id", lectureId)
                putFloat("lecture_speed", lectureSpeed)
                putInt("resume_player_time", resumePlayerTime)
            }
        }

        supportFragmentManager.beginTransaction().also {
            it.replace(R.id.playerContainer, fragment, null)
            it.commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflates the shared default menu and then picks which items show.
        menuInflater.inflate(R.menu.menu_default, menu)

        // Only the bookmark and report-mistake items of the default menu are shown
        menu.findItem(R.id.menu_bookmark).isVisible = true
        menu.findItem(R.id.menu_share).isVisible = false

        val reportMistakeItem = menu.findItem(R.id.menu_report_mistake)
        reportMistakeItem?.isVisible = true

        val icon = reportMistakeItem?.icon

        // Report mistake is enabled with a black tint only for a logged-in user or an accessible
        // lecture. Otherwise it is disabled with a light tint. Before a lecture loads, only the
        // login state counts.
        val tintColor = if (userRepository.isLoggedIn() || lecture?.isAccessible == true) {
            reportMistakeItem?.isEnabled = true
            R.color.c_000000
        } else {
            reportMistakeItem?.isEnabled = false
            R.color.c_f5f5f5
        }

        icon?.let {
            DrawableCompat.setTint(
                it,
                ContextCompat.getColor(this@VideoLectureActivity, tintColor)
            )
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home arrow reuses the back dispatcher, so it behaves like the system back
            // button.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            R.id.menu_bookmark -> {
                // A redirect for a payment on hold consumes the click before any other check.
                if (redirectIfPaymentOnHold()) return true

                // Guests get view state 1 from the mediator instead of a bookmark, and the video
                // pauses behind it.
                if (!userRepository.isLoggedIn()) {
                    val bundle = bundleOf("free_trial_on_demand_view_state" to 1)
                    moduleMediator.onConfigChanged(bundle)
                    videoPlayerFragment?.pausePlayer()
                    return true
                }

                // Offline, only a notice dialog appears and no bookmark request is made.
                if (!application.isNetworkAvailable) {
                    AlertDialog.Builder(this)
                        .setTitle(getString(R.string.please_note_dialog_title))
                        .setMessage(getString(R.string.bookmark_lecture_learning_dialog_text))
                        .setPositiveButton(getString(R.string.alertdialog_ok))
                        { _, _ -> }.show()

                    return true
                }

                // The bookmark request carries the lecture uid and the scope "lectures"; lecture!!
                // requires a loaded lecture.
                val bundle = Bundle()
                bundle.putInt(
                    "bookmarkedItemId",
                    lecture!!.uidLong
                )
                bundle.putString(
                    "scope",
                    "lectures"
                )

                moduleMediator.onCreate(bundle)
            }
            R.id.menu_report_mistake -> {
                // The player is paused before leaving. The position is sent in whole seconds,
                // truncated, so 95400 ms becomes 95. With no player, the extra is null.
                videoPlayerFragment?.pausePlayer()
                val intent = Intent(this, ReportMistakeActivity::class.java)
                    .putExtra("type", "video")
                    .putExtra("arg_lecture_uid", lecture?.uidLong)
                    .putExtra("title", lecture?.title)
                    .putExtra("last_player_position",
                        videoPlayerFragment?.let {
                            TimeUnit.MILLISECONDS.toSeconds(it.currentPositionMillis())
                        })

                // Launched through playerResultLauncher so the player can resume when the user
                // returns.
                playerResultLauncher.launch(intent)
            }
            R.id.menu_share -> {
                // ShareHelper receives the lecture, which may still be null, and starts sharing.
                ShareHelper(this).apply {
                    setShareContent(lecture)
                    share()
                }
            }
            else -> return true
        }

        // Every branch, unknown ids included, reports the item as handled.
        return true
    }

    override fun onFlagChanged(flag: Boolean?) {
        // flag!! means the caller must pass a non-null value.
        isFullscreen = flag!!

        // flag == true is Fullscreen
        requestedOrientation = if (isFullscreen) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else if (resources.getBoolean(R.bool.is_tablet)) {
            ActivityInfo.SCREEN_ORIENTATION_USER
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        setFullscreenMode(isFullscreen)
    }

    /**
     * Both paths end by changing only frame1's size. Entering sets MATCH_PARENT for both sides.
     * Leaving sets the height to WRAP_CONTENT, which replaces the 16:9 height that
     * adjustPlayerHeight set.
     */
    private fun setFullscreenMode(isFullscreen: Boolean) {
        val playerContainer: View
        val params: ViewGroup.LayoutParams

        // Enter Fullscreen
        if (isFullscreen) {

            val window = window

            // API 30 and newer hides the bars through the insets controller with swipe-to-reveal
            // behaviour; older versions use the immersive visibility flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window?.insetsController?.also {
                    SystemBarsBehaviorHelper.setTransientSwipeBehavior(it)
                    it.hide(WindowInsets.Type.systemBars())
                }
            } else {
                window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            or View.SYSTEM_UI_FLAG_IMMERSIVE
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE // keep screen stable by keeping the surface in the background that is being obscured
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // make content appear beneath the status bar
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
            }

            supportActionBar?.hide()
            // The tablet side list is hidden so the player can fill the window.
            binding.tabletListContainer.visibility = View.GONE

            playerContainer = binding.frame1
            params = playerContainer.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        // Exit Fullscreen
        else {
            // Tablet landscape shows the discussion next to the player with
            // discussionFullContainer visible. Every other case shows only the portrait list.
            if (resources.getBoolean(R.bool.is_tablet)) {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // Tablet landscape puts the discussion beside the player once a lecture is
                    // loaded.
                    this.lecture?.uidLong?.let { lectureUid ->
                        val discussionFragment = DiscussionFragment().apply {
                            arguments = Bundle().apply {
                                putInt("lecture_uid", lectureUid)
                            }
                        }
                        supportFragmentManager.beginTransaction().also {
                            it.replace(
                                R.id.tabletListContainer,
                                discussionFragment,
                                " DiscussionFragment"
                            )
                            it.commit()
                        }
                    }
                    binding.discussionFullContainer.visibility = View.VISIBLE
                    binding.tabletListContainer.visibility = View.VISIBLE
                    binding.portraitListContainer.visibility = View.GONE
                } else {
                    binding.tabletListContainer.visibility = View.GONE
                    binding.discussionFullContainer.visibility = View.GONE
                    binding.portraitListContainer.visibility = View.VISIBLE
                }
            } else {
                binding.discussionFullContainer.visibility = View.GONE
                binding.tabletListContainer.visibility = View.GONE
                binding.portraitListContainer.visibility = View.VISIBLE
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Content keeps drawing behind the system bars after they come back.
                window.setDecorFitsSystemWindows(false)
                window?.insetsController?.show(WindowInsets.Type.systemBars())
            } else {
                window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }

            supportActionBar?.show()

            playerContainer = binding.frame1
            params = playerContainer.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // The edited params are written back so that layout picks up the new size.
        playerContainer.layoutParams = params
    }

    /**
     * Data is requested only when the intent has a uid and the lecture has a normalized title.
     * This call passes the full uid, not the stripped one used in onCreate. Each lectureResult
     * emission replaces lecture and rebuilds the tabs.
     */
    fun updateTabsList() {
        intent.getStringExtra("arg_lecture_uid")?.let { lectureUid ->
            lecture?.normalizedTitle?.let {
                viewModel.getLectureData(applicationContext, lectureUid, it)
            }

            viewModel.lectureResult.observe(this) {
                lecture = it

                rebindTabs()
            }
        }
    }

    /**
     * Does nothing while fullscreen, so the fullscreen layout stays as it is. On tablet landscape,
     * unlike the exit path of setFullscreenMode, discussionFullContainer stays GONE. It always
     * ends by rebuilding the tabs.
     */
    private fun updateContainers(lecture: Lecture?) {
        if (isFullscreen) {
            return
        }

        // Check if the device is a tablet
        if (resources.getBoolean(R.bool.is_tablet)) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // The discussion fragment is replaced only when a lecture is given, but the
                // visibility changes apply either way.
                lecture?.let { lecture ->
                    val bundle = Bundle()
                    bundle.putInt("lecture_uid", lecture.uidLong)
                    val discussionFragment = DiscussionFragment()
                    discussionFragment.arguments = bundle
                    supportFragmentManager.beginTransaction().also {
                        it.replace(
                            R.id.tabletListContainer,
                            discussionFragment,
                            " DiscussionFragment"
                        )
                        it.commit()
                    }
                }
                binding.discussionFullContainer.visibility = View.GONE
                binding.tabletListContainer.visibility = View.VISIBLE
                binding.portraitListContainer.visibility = View.GONE
            } else {
                binding.discussionFullContainer.visibility = View.GONE
                binding.tabletListContainer.visibility = View.GONE
                binding.portraitListContainer.visibility = View.VISIBLE
            }
        } else {
            binding.discussionFullContainer.visibility = View.GONE
            binding.tabletListContainer.visibility = View.GONE
            binding.portraitListContainer.visibility = View.VISIBLE
        }

        // Rebind the tab list
        rebindTabs()
    }

    /**
     * Rebind content in tabs
     */
    private fun rebindTabs() {
        // With no lecture, the previous adapter stays in place.
        val lecture = this.lecture ?: return
        val list = mutableListOf<LecturePageItem>()

        // A null collection counts as 0. bookmarksSize holds the caption count, and that count
        // drives the transcript tab.
        val notesSize = lecture.notes?.size ?: 0
        val topicListSize = lecture.topicReviews?.size ?: 0
        val quizSize = lecture.questions?.size ?: 0
        val materialSize = lecture.learnMaterials?.size ?: 0
        val lecturingObjector = lecture.learningObjectives?.size ?: 0
        val transcriptSize = lecture.comments?.size ?: 0
        val bookmarksSize = lecture.captions?.size ?: 0

        // The transcript tab needs at least one caption and either a logged-in user or an
        // accessible lecture.
        if (bookmarksSize > 0 && (userRepository.isLoggedIn() || lecture.isAccessible)) {
            list.add(
                LecturePageItem(
                    LecturePageId.TRANSCRIPT.id,
                    lecture.uidLong,
                    getString(R.string.title_transcript),
                    resources.getQuantityString(
                        R.plurals.transcript_description_title,
                        bookmarksSize,
                        bookmarksSize
                    ),
                    R.drawable.ic_transcript
                )
            )
        }

        // The 3D tab appears whenever the lecture's 3D model has a content id.
        val threeDModelForPlayerId = lecture.threeDModel?.contentId
        if (threeDModelForPlayerId != null) {
            list.add(
                LecturePageItem(
                    LecturePageId.THREE_D_MODEL.id,
                    lecture.uidLong,
                    getString(R.string.title_3D_model),
                    getString(R.string.subtitle_3D_model),
                    R.drawable.ic_3d_label_24dp
                )
            )
        }

        // Tabs are added in this order: transcript, 3D model, learning objectives, materials,
        // notes, quiz. For example, a logged-in user with 3 captions, no 3D model, 0 objectives, 2
        // materials, no notes and 5 questions gets Transcript, Materials, Notes, Quiz.
        if (lecturingObjector > 0) {
            list.add(
                LecturePageItem(
                    LecturePageId.LEARNING_OBJECTIVES.id,
                    lecture.uidLong,
                    getString(R.string.title_card_learning_objectives),
                    resources.getQuantityString(
                        R.plurals.learning_objective_description_title,
                        lecturingObjector,
                        lecturingObjector
                    ),
                    R.drawable.ic_learning_obj
                )
            )
        }

        if (materialSize > 0) {
            list.add(
                LecturePageItem(
                    LecturePageId.MATERIALS.id,
                    lecture.uidLong,
                    getString(R.string.title_card_learning_materials),
                    resources.getQuantityString(
                        R.plurals.material_description,
                        materialSize,
                        materialSize
                    ),
                    R.drawable.ic_material
                )
            )
        }

        // show the "Notes" category
        list.add(
            LecturePageItem(
                LecturePageId.NOTES.id,
                lecture.uidLong,
                getString(R.string.title_alert_notes),
                resources.getQuantityString(
                    R.plurals.notes_description_title,
                    notesSize,
                    notesSize
                ),
                R.drawable.ic_notes
            )
        )

        if (quizSize > 0) {
            list.add(
                LecturePageItem(
                    LecturePageId.QUIZ.id,
                    lecture.uidLong,
                    getString(R.string.action_quiz_player),
                    resources.getQuantityString(R.plurals.quiz, quizSize, quizSize),
                    R.drawable.ic_quiz
                )
            )
        }

        // Init adapter and list
        adapter = PageAdapter(list, this)



        // Landscape fills list1 and portrait fills list2; the other list keeps its old adapter.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.list1.adapter = adapter
            binding.list1.layoutManager = LinearLayoutManager(this)
        } else {
            binding.list2.adapter = adapter
            binding.list2.layoutManager = LinearLayoutManager(this)
        }
    }

    //region Show the pages
    fun showLecturePage(data: LecturePageItem) {
        // For a guest on a lecture that is not accessible, pages 0, 2 and 4 are gated: the
        // mediator gets view state 8, 9 or 10 in that order, so id 2 maps to 9. Accessible
        // lectures and logged-in users fall through to the overlay.
        if ((data.id == 0 || data.id == 2 || data.id == 4) && !userRepository.isLoggedIn()
        ) {
            if (!lecture!!.isAccessible) {
                if (redirectIfPaymentOnHold()) return

                val screenType: Int
                if (data.id == 0) {
                    screenType = 8
                } else if (data.id == 2) {
                    screenType = 9
                } else {
                    screenType = 10
                }

                val bundle = bundleOf("free_trial_on_demand_view_state" to screenType)
                moduleMediator.onConfigChanged(bundle)
                return
            }
        }

        isOverlayShown = true

        // Portrait uses containerID and landscape uses containerID_secondary.
        @IdRes val containerViewId = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            R.id.containerID
        } else {
            R.id.containerID_secondary
        }

        // These are the same slide animations that beginAnimatedTransaction sets.
        val transaction = supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_up_down_in,
                R.anim.slide_up_down_out,
                R.anim.slide_up_down_in,
                R.anim.slide_up_down_out
            )

        // The overlay fragment is built whenever none is attached, and its arguments capture the
        // item opened. Later calls find it by overlayFragmentTag and push the new item and 3D
        // model id through setters instead.
        if (lecturePageOverlayFragment == null || supportFragmentManager.findFragmentByTag(overlayFragmentTag) == null) {
            // A new fragment takes the current item and 3D model id as arguments, so it opens on
            // that page.
            val threeDModel: ThreeDModel? = lecture!!.threeDModel

            lecturePageOverlayFragment = LecturePageFragment().apply {
                arguments = Bundle(0).apply {
                    putSerializable("extra_lecture_page_item", data)
                    putString("threeDModel", threeDModel?.contentId)
                }
            }
        }

        val overlayFragment = supportFragmentManager.findFragmentByTag(overlayFragmentTag)

        // An attached overlay is updated in place and shown again. Otherwise it is added with its
        // tag, and the back stack entry lets back pop it.
        if (overlayFragment != null) {
            lecturePageOverlayFragment?.showPage(data)
            lecturePageOverlayFragment?.setThreeDModel(lecture!!.threeDModel?.contentId)

            transaction.show(lecturePageOverlayFragment!!)
        } else {
            transaction.replace(
                containerViewId,
                lecturePageOverlayFragment!!,
                overlayFragmentTag
            )
            transaction.addToBackStack(overlayFragmentTag)
        }

        // A single commit covers both branches.
        transaction.commit()
    }

    /**
     * Shows or hides the included loading view.
     */
    fun setLoadingVisible(isVisible: Boolean) {
        binding.includedItem.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }


    /**
     * Returns the cached instance, so every reload in this activity shares one Realm until
     * onDestroy.
     */
    private fun openLectureRealm(): Realm =
        lectureRealm ?: Realm.getDefaultInstance().also { lectureRealm = it }

    /**
     * refresh moves the Realm to its latest version before the lecture is read again by uId. A
     * lecture with a real assignment shows the assignment list; any other lecture shows the button
     * instead.
     */
    private fun updateAssignmentView() {
        val realm = openLectureRealm()
        realm.refresh()

        lecture = Lecture.getLecture(realm, lecture?.uId)

        if (lecture?.assignment != null && lecture?.assignment?.isHasAssignment == true) {
            (binding.button).visibility = View.GONE
            (binding.recycler).visibility = View.VISIBLE
            val assignmentAdapter = AssignmentAdapter(this)
            (binding.recycler).adapter = assignmentAdapter
            (binding.recycler).layoutManager = LinearLayoutManager(this)
            // The !! is covered by the null check in the condition above.
            assignmentAdapter.setAssignment(lecture?.assignment!!, AssignmentType.LECTURE)
        } else {
            (binding.button).visibility = View.VISIBLE
            (binding.button).setOnClickListener(VideoSliderBackListener(this, 2))
            (binding.recycler).visibility = View.GONE
        }
    }


    /**
     * Any course assignments event reloads the lecture and rebuilds the assignment area.
     */
    @Subscribe
    fun onCourseAssignmentsEvent(event: CourseAssignmentsEvent?) {
        updateAssignmentView()
    }

    /**
     * The views are filled from this.lecture. The parameter is only passed on to updateContainers.
     */
    private fun populateLecture(lecture: Lecture?) {
        updateAssignmentView()
        (binding.ratingLayout.ratingBar).visibility = View.GONE
        (binding.title).text = this.lecture?.title

        with(binding.text) {
            val author = this@VideoLectureActivity.lecture?.author
            // Hides the author line for an empty author and for the literal text "null".
            if (!TextUtils.isEmpty(author) && author != "null") {
                text = StringJoiner.concat("by ", author)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // The rating bar shows only when a rating value exists.
        if (this.lecture?.rating?.value != null) {
            (binding.ratingLayout.ratingBar).rating = this.lecture?.rating!!.value!!
            (binding.ratingLayout.ratingBar).visibility = View.VISIBLE
        } else {
            (binding.ratingLayout.ratingBar).visibility = View.GONE
        }

        // A missing count turns into the text "null", which is shown as "(0)"; a count of 12 is
        // shown as "(12)".
        val count = this.lecture?.rating?.count.toString()
        (binding.ratingLayout.text).text =
            if (count == "null") "(0)" else "($count)"
        binding.ratingLayout.text.setTextColor(Color.BLACK)

        // The toolbar menu may not be inflated yet, so the safe calls skip the icon update.
        binding.toolbar.getMenu()?.findItem(R.id.menu_bookmark)?.also {
            it.setIcon(
                if (this.lecture?.isBookmarked() == true)
                    R.drawable.ic_bookmark_checked
                else
                    R.drawable.ic_bookmark_empty
            )
        }

        // updateContainers also rebuilds the tabs through rebindTabs.
        updateContainers(lecture)
    }

    //endregion

    @Subscribe
    fun onBookmarkedItemsResponseEvent(event: BookmarkedItemsResponseEvent) {
        Log.d("VideoLectureActivity", "Update bookmarked items")

        // Reloads the lecture from the refreshed Realm so the bookmark icon shows the latest
        // stored state.
        val realm = openLectureRealm()
        realm.refresh()

        lecture = Lecture.getLecture(realm, lecture?.uId)

        binding.toolbar.getMenu()?.findItem(R.id.menu_bookmark)?.setIcon(
            if (lecture?.isBookmarked() == true)
                R.drawable.ic_bookmark_checked
            else
                R.drawable.ic_bookmark_empty
        )
    }

    @Subscribe
    fun onRemoveSelfAssignmentViewEvent(event: ProgressHolder) {
        // Removal is attempted only when online. The result comes back through the
        // selfAssignmentRemoved observer set up in onCreate.
        if (application.isNetworkAvailable) {
            // Removal is attempted only online. The outcome arrives through the selfAssignmentRemoved
            // observer set up in onCreate.
            viewModel.removeSelfAssignment(event.value)
        } else {
            MessageHelper.showMessage(
                this,
                getString(R.string.save_current_type_as_offline_lecture)
            )
        }
    }

    @Subscribe
    fun updateAssignmentStatusEvent(event: AssignmentStatusEvent?) {
        // Fetches the lecture's assignments again; lecture!! requires a loaded lecture.
        ApiService.getLectureAssignmentsById((lecture!!.uidLong), this)
    }


    /**
     * Registered when the activity is constructed, which is earlier than the activity result API
     * requires. The player resumes only on RESULT_OK with a true "resume_player_time" extra.
     */
    private val playerResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                if (result.data?.getBooleanExtra("resume_player_time", false) == true) {
                    videoPlayerFragment?.resumePlayer()
                }
            }
        }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val isTablet = resources.getBoolean(R.bool.is_tablet)
        val orientation = resources.configuration.orientation
        val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE

        Log.d(
            "VideoLectureActivity",
            "Orientation is : " + newConfig.orientation + " ; isLandsape = " + isLandscape
        )

        // Fullscreen wins if it is already on, and a phone in landscape is forced into it; a
        // tablet in landscape is not. Portrait on either device leaves fullscreen unless
        // isFullscreen is set. The isFullscreen field itself is not changed here.
        val setFullscreen = when {
            isFullscreen -> true
            isLandscape && !isTablet -> true
            else -> false
        }

        setFullscreenMode(setFullscreen)
        // Applies the container layout that matches the new orientation.
        updateContainers(lecture)
    }

    override fun onPause() {
        super.onPause()

        // Paired with the registration in onResume.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Setting the field to null means a later openLectureRealm call opens a fresh instance.
        lectureRealm?.close()
        lectureRealm = null
    }

    override fun onResume() {
        super.onResume()

        // Brings the bookmark icon in line with the lecture each time the screen comes back.
        binding.toolbar.getMenu()?.findItem(R.id.menu_bookmark)?.setIcon(
            if (lecture?.isBookmarked() == true)
                R.drawable.ic_bookmark_checked
            else
                R.drawable.ic_bookmark_empty
        )

        // Events are delivered only between onResume and onPause.
        EventBus.getDefault().register(this)

        // Reloads the tab data on every resume.
        updateTabsList()
    }

    @Subscribe
    fun onOpenSelfAssignmentViewEvent(event: NavigateEvent?) {
        // Online only. The assignment id falls back to 0 when there is no assignment or its id is
        // not positive, and the due date is null when there is no assignment. arg_course_uid
        // carries the lecture uid.
        if (application.isNetworkAvailable) {
            val supportFragmentManager = supportFragmentManager
            val dueDate = DueDateFragment()
            val selfAssignmentId = if (lecture!!.assignment != null && lecture!!.assignment!!.id > 0) lecture!!.assignment!!.id else 0
            val bundle = Bundle()
            bundle.putString("scope", "lecture")
            bundle.putInt("arg_course_uid", lecture!!.uidLong)
            bundle.putString("dueDate", if (lecture!!.assignment != null) lecture!!.assignment!!.dueDate else null)
            bundle.putInt("assignmentId", selfAssignmentId)
            dueDate.arguments = bundle
            dueDate.show(supportFragmentManager, "tag")
        } else {
            MessageHelper.showMessage(
                this,
                getString(R.string.save_current_type_as_offline_lecture)
            )
        }
    }

    companion object {
        /**
         * Sets a 16:9 height from the current width using integer division, so a width of 1080
         * gives 9720 / 16 = 607.
         */
        private fun adjustPlayerHeight(activity: VideoLectureActivity) {
            val params = activity.binding.frame1.layoutParams
            params?.height = activity.binding.frame1.width * 9 / 16
            activity.binding.frame1.layoutParams = params
        }

        /**
         * Returns an uncommitted transaction with the slide animations set for enter, exit,
         * pop-enter and pop-exit; the caller adds operations and commits.
         */
        fun beginAnimatedTransaction(activity: VideoLectureActivity): FragmentTransaction {
            return activity.supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_up_down_in,
                    R.anim.slide_up_down_out,
                    R.anim.slide_up_down_in,
                    R.anim.slide_up_down_out)
        }
    }

}

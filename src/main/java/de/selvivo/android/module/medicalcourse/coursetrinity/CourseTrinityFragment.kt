/*
 * Shows one course in detail: a header with progress and review stats, a list of sub-courses or
 * lectures, an assignment panel, tabs and an options menu, all read from a Realm-managed course.
 * Updates come in two ways. CourseTrinityViewModel LiveData carries course status, resume info,
 * file sizes and self-assignment. EventBus handlers run only while the fragment is registered,
 * between onResume and onPause. Several handlers send further ApiService requests, whose replies
 * redraw the header, lists and menu. The Realm is opened in onCreateView and closed in
 * onDestroyView, and both adapters are dropped at the same point. The `tab` field is shared state:
 * onTabChanged writes it, and the resume button, menu and both adapters read it.
 */
package de.selvivo.android.module.medicalcourse.coursetrinity

import app.ui.assignments.AssignmentAdapter
import adapters.CourseAdapter
import adapters.LectureAdapter
import adapters.LecturesClickListener
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TabHost
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import duedate.CourseProgressUpdatedEvent
import app.presentation.duedate.NavigateEvent
import app.presentation.duedate.ProgressHolder
import app.presentation.duedate.DueDateFragment
import assignments.UpdateAssignmentStatusEvent
import base.StructureBaseFragment
import responses.BookmarkedItemsResponseEvent
import bundles.BundleFactory
import courseevents.CourseAssignmentsEvent
import apievents.ProgressUpdatedEvent
import app.di.factories.RealmConfigurator
import databinding.FragmentCourseTrinityBinding
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.modules.module_mediators.ActivityMediator
import de.selvivo.android.app.presentation.courseinformation.CourseInformationActivity
import de.selvivo.android.config.receivers.ConnectionChangeReceiver
import de.selvivo.android.model.Assignment
import de.selvivo.android.model.Course
import de.selvivo.android.model.Lecture
import de.selvivo.android.service.response.ResponseStatusCode as RequestStatus
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionListActivity
import de.selvivo.android.module.lecture.quiz.QuizOverviewActivity
import de.selvivo.android.module.lecture.quiz.QuizObserver
import de.selvivo.android.module.medicalcourse.AssignmentType
import de.selvivo.android.module.structure.ScopedStructureFragment
import de.selvivo.android.service.api.ApiService
import io.realm.Realm
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import lectureaccess.AssignmentStatusEvent
import app.download.LectureDownloader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import selfassessment.SelfAssessmentsRefreshEvent
import selvivo.sync.ContentChangeObserver
import selvivo.sync.SelvivoSyncAdapter
import ui.ViewStyler
import util.CourseDownloader
import app.prefs.MessageHelper
import app.prefs.TabHelper
import app.prefs.ThreadUtils
import app.prefs.AppSharedPreferences

/**
 * Takes tab, page and lecture-click callbacks. A page change only moves the tab host, while a tab
 * change drives panel visibility, the menu, the resume button and the adapters' tab.
 */
class CourseTrinityFragment : StructureBaseFragment(), TabHost.OnTabChangeListener,
    ViewPager.OnPageChangeListener, LecturesClickListener {
    /**
     * onViewCreated appends to titles and icons in matching order, so entry i of one pairs with
     * entry i of the other when TabHelper.setupTabs builds the tabs.
     */
    @Inject
    lateinit var titles: MutableList<String>

    @Inject
    lateinit var icons: MutableList<Int>

    @Inject
    lateinit var tabHelper: TabHelper

    @Inject
    lateinit var userAccount: AppSharedPreferences

    @Inject
    lateinit var navigator: ActivityMediator

    /**
     * Used as a lecture downloader: lecture clicks delete, long clicks download, and onStart and
     * onRefresh refresh its queue.
     */
    @Inject
    lateinit var bookmarkManager: LectureDownloader

    /**
     * Supplies the user uid that configures Realm when the default instance cannot be opened.
     */
    @Inject
    lateinit var preferences6: AppSharedPreferences

    /**
     * Queried for network availability and the current user before most server actions.
     */
    @Inject
    lateinit var app: SelvivoApplication
    /**
     * Null until onCreateView runs; most view methods return early while it is null.
     */
    private var binding: FragmentCourseTrinityBinding? = null
    /**
     * Set on the first course status result; from then on each onResume syncs the course with the
     * server again.
     */
    private var pendingRefresh = false
    /**
     * Realm-managed once loaded. A course missing from Realm is built from the uid and title
     * arguments, then replaced by its managed copy in refreshCourseFromRealm.
     */
    private var course: Course? = null
    private var courseAdapter: CourseAdapter? = null
    private var lectureAdapter: LectureAdapter? = null
    private var realm: Realm? = null
    /**
     * Selected tab index. TAB_COURSES (0) shows the resume button and edit item, 1 shows
     * frameLayout2 and refreshes self assessments, and 2 shows frameLayout.
     */
    private var tab = 0
    /**
     * True while lectures are being edited. It switches the menu layout, toolbar title and adapter
     * mode, and makes the home button leave edit mode instead of going back.
     */
    private var editMode = false

    private var viewModel: CourseTrinityViewModel? = null
    /**
     * Registered in onStart and unregistered and cleared in onStop, so at most one observer is
     * live per start.
     */
    private var contentObserver: ContentChangeObserver? = null

    /**
     * The order of steps matters. Injection must come before preferences6 is read, and the Realm
     * must be open before the course is looked up. The course must exist before the header,
     * adapters and list are set up.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated first because setupRefreshLayout, bindCourseInfo and setupViewPager all read
        // the binding.
        binding = FragmentCourseTrinityBinding.inflate(inflater, container)
        (requireActivity().application as SelvivoApplication)
            .appComponent.inject(this)

        // The view model is scoped to the fragment, so it outlives a rebuilt view, unlike the
        // Realm and adapters.
        viewModel = ViewModelProvider(this)
            .get(CourseTrinityViewModel::class.java)

        // The view model gets its dependencies from the application component.
        SelvivoApplication.getInstance().appComponent.inject(viewModel)
        SelvivoApplication.getInstance().appComponent.inject(viewModel)

        (requireActivity() as AppCompatActivity).setSupportActionBar(binding!!.toolbar)
        (requireActivity() as AppCompatActivity).supportActionBar!!
            .setDisplayHomeAsUpEnabled(true)
        (requireActivity() as AppCompatActivity).supportActionBar!!.setTitle("")
        // Lets onCreateOptionsMenu build the menu; the invalidateOptionsMenu calls elsewhere
        // rebuild it whenever edit mode, bookmark or network state changes.
        setHasOptionsMenu(true)

        // If the default Realm cannot be opened, Realm is configured for the user's uid and opened
        // again. A second failure is not caught and escapes onCreateView.
        try {
            realm = Realm.getDefaultInstance()
        } catch (exx: Exception) {
            Log.e(TAG, "ex:" + exx.message)
            RealmConfigurator.configure(preferences6.getUserUid())
            realm = Realm.getDefaultInstance()
        }

        val queue =
            LinkedBlockingQueue<Runnable>(80)

        ThreadPoolExecutor(60, 80,
            10L, TimeUnit.SECONDS, queue)
        setupRefreshLayout(binding!!.root)

        // requireArguments throws when the fragment has no arguments. A missing tab reads as 0
        // (TAB_COURSES), and a missing uid or title reads as an empty string.
        tab = requireArguments().getInt("tab")
        val courseUid = requireArguments().getString("arg_course_uid", "")
        val title = requireArguments().getString("title", "")
        // When no stored course matches, a course with just uid and title is copied into Realm
        // inside a transaction, so `course` is always a managed object afterwards.
        course = Course.getCourse(realm, courseUid)
        Log.d(TAG, "course:$courseUid")
        if (course == null) {
            course = Course()
            course!!.setUId(courseUid)
            course!!.title = title
            realm!!.executeTransaction { realm ->
                refreshCourseFromRealm(realm)
            }
        }
        bindCourseInfo()
        // Adapters are created again whenever the view is built, since they are dropped with the
        // view's Realm. Each keeps the tab it was created with until setTab is called.
        val courses = course!!.courses!!.where()
            .findAll()
        // findAll returns live Realm results, so writes to the course's lists reach the adapters
        // once they are notified.
        if (courseAdapter == null) {
            courseAdapter = CourseAdapter(requireContext(), courses, tab)
        }
        val lectures = course!!.lectures.where()
            .findAll()
        if (lectureAdapter == null) {
            lectureAdapter = LectureAdapter(requireContext(), lectures, tab)
        }
        // Attaches one of the two adapters to the content RecyclerView; no pager is involved.
        setupViewPager()
        if (binding != null) {
            ViewStyler.style(binding!!.recyclerView2)
        }
        // Bound to the view lifecycle, so the observer stops with the view rather than with the
        // fragment.
        viewModel!!.getSelfAssignment().observe(viewLifecycleOwner, QuizObserver(this, 1))
        binding!!.button3.setOnClickListener { openFinalExam() }
        return binding!!.root
    }


    /**
     * Fills the header from the course. A null progress shows a bar at 0 and "0%", and a null
     * review shows rating 0 and "(0)". For example, progress.total 45 gives a bar at 45 and the
     * label "45%". The question line appears only when questionsCount is non-zero.
     */
    private fun bindCourseInfo() {
        if (binding == null) {
            return
        }

        binding!!.textView4.text = course!!.title
        binding!!.textView.text = course!!.getArticlesLearnedFormatted(requireContext())
        binding!!.textView5.text = course!!.getVideosWatchedFormatted(requireContext())
        binding!!.progressBar.progress = if (course!!.progress != null) course!!.progress.total else 0
        binding!!.textView2.text = ("" + (if (course!!.progress != null) course!!.progress.total else 0) + "%")
        binding!!.includedPanel.ratingBar.rating = if (course!!.review == null) 0f else course!!.review.rating
        // linearLayout is hidden on every bind.
        binding!!.linearLayout.visibility = View.GONE
        binding!!.includedPanel.text.text = "(" + (if (course!!.review == null) 0 else course!!.review.count) + ")"

        if (course!!.progress != null && course!!.progress.questionsCount != 0) {
            binding!!.textView3.visibility = View.VISIBLE
            binding!!.textView3.text = course!!.getQuestionsAnsweredFormatted(requireContext())
        } else {
            binding!!.textView3.visibility = View.GONE
        }
    }

    /**
     * If the course has both sub-courses and lectures, the lecture adapter wins because it is set
     * second. With neither, the current adapter stays. The click listener is always set on the
     * lecture adapter, and the method ends by syncing edit mode.
     */
    private fun setupViewPager() {
        if (binding == null) {
            return
        }

        if (course!!.hasCourses()) {
            binding!!.contentRecyclerView.adapter = courseAdapter
        }
        if (course!!.hasLectures()) {
            binding!!.contentRecyclerView.adapter = lectureAdapter
        }
        addScrollListener(binding!!.root, binding!!.contentRecyclerView)
        lectureAdapter!!.setOnLectureClickListener(this)

        binding!!.contentRecyclerView.layoutManager = LinearLayoutManager(context)
        // Without an item animator, the frequent notifyDataSetChanged calls redraw rows without
        // change animations.
        binding!!.contentRecyclerView.setItemAnimator(null)
        updateEditMode()
    }

    /**
     * In edit mode the toolbar reads "your lectures" and the resume button is hidden. Leaving edit
     * mode clears the title and recomputes the resume button. Rebuilding the menu then switches
     * between the edit layout and the normal layout.
     */
    private fun updateEditMode() {
        if (binding == null) {
            return
        }

        lectureAdapter!!.setEditMode(editMode)

        if (editMode) {
            binding!!.toolbar.setTitle(resources.getString(R.string.your_lectures))
            binding!!.button2.visibility = View.GONE
        } else {
            binding!!.toolbar.setTitle("")
            updateResumeButton()
        }

        requireActivity().invalidateOptionsMenu()
    }

    /**
     * Left empty; only onPageSelected matters for the tabs.
     */
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * Reply to the bookmarked courses or lectures request. It ends the refresh spinner, redraws
     * both lists, and rebuilds the menu so the bookmark icon matches the course.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBookmarkedItemsResponseEvent(unused: BookmarkedItemsResponseEvent?) {
        Log.d(TAG, "Update bookmarked items")
        stopRefreshing(binding!!.root)
        if (courseAdapter != null) {
            courseAdapter!!.notifyDataSetChanged()
        }
        if (lectureAdapter != null) {
            lectureAdapter!!.notifyDataSetChanged()
        }
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * Has no thread mode, so it runs on the posting thread. onViewCreated also calls it directly
     * with null to ask for the course's assignment status.
     */
    @Subscribe
    fun updateAssignmentStatusEvent(unused: UpdateAssignmentStatusEvent?) {
        val context: Context? = context
        ApiService.requestAssignmentStatus(course!!.uidLong, context)
    }

    /**
     * Redraws the header from the managed course, which already holds the updated progress values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCourseProgressDetailsEvent(courseProgressDetailsEvent: CourseProgressUpdatedEvent?) {
        bindCourseInfo()
    }

    /**
     * A progress response triggers the next request: bookmarked sub-courses for nested courses,
     * lectures otherwise; its answer redraws the lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCourseListResponseEvent(courseListEvent: ProgressUpdatedEvent?) {
        if (course!!.hasCourses()) {
            ApiService.getBookmarkedCourses(context)
        } else {
            ApiService.getBookmarkedLectures(context)
        }
    }

    @Subscribe
    fun onCourseAssignmentsEvent(courseAssignmentsEvent: CourseAssignmentsEvent?) {
        // Until the view exists there is nothing to show, so the event is ignored.
        if (binding == null)

            return

        // With no assignment object, the list is hidden and button1 opens the due-date dialog.
        val assignments = course!!.assignment

        if (assignments != null) {

            // A new adapter is created per event. When both branches below use it, it is the same
            // instance.
            val adapter = AssignmentAdapter(activity)

            // A course with its own assignment hides button1 and lists the assignment. Otherwise
            // button1 is shown and the list hidden, unless parent assignments follow.
            if (assignments.isHasAssignment) {
                binding!!.button1.visibility = View.GONE
                binding!!.recyclerView.visibility = View.VISIBLE
                binding!!.recyclerView.adapter = adapter
                binding!!.recyclerView.layoutManager = LinearLayoutManager(activity)
                adapter.setAssignment(assignments, AssignmentType.COURSE)
            } else {
                binding!!.button1.visibility = View.VISIBLE
                binding!!.button1.setOnClickListener { onOpenSelfAssignmentViewEvent(null) }
                binding!!.recyclerView.visibility = View.GONE
            }

            // Non-empty parent assignments always show the list, even when the course has no own
            // assignment. In that case button1 and the list are both visible.
            if (assignments.parentAssignments != null && !assignments.parentAssignments.isEmpty()) {
                binding!!.recyclerView.visibility = View.VISIBLE
                binding!!.recyclerView.adapter = adapter
                binding!!.recyclerView.layoutManager = LinearLayoutManager(activity)
                adapter.setParentAssignments(assignments, AssignmentType.COURSE)
            }
        } else {
            binding!!.recyclerView.visibility = View.GONE
            binding!!.button1.visibility = View.VISIBLE
            binding!!.button1.setOnClickListener { onOpenSelfAssignmentViewEvent(null) }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Mirrors the page onto the tab host. Setting currentTab to a different tab makes the tab host
     * fire onTabChanged.
     */
    override fun onPageSelected(position: Int) {
        if (binding != null) {
            binding!!.tabHost.currentTab = position
        }
    }

    /**
     * Four outcomes. A tab other than TAB_COURSES hides the button. A logged-in user with lectures
     * gets resume info asked from the view model, answered through updateResumeState. A guest sees
     * a subscribe button that resumes only when online and logged in. A logged-in user without
     * lectures sees no button.
     */
    private fun updateResumeButton() {
        if (activity == null || binding == null) {
            return
        }

        if (tab != TAB_COURSES) {
            binding!!.button2.visibility = View.GONE
        } else {
            if (isLoggedIn && course!!.hasLectures()) {
                viewModel!!.resumeLecture(course!!.uidLong.toString(), false)
            } else if (!isLoggedIn) {
                binding!!.button2.visibility = View.VISIBLE
                if (binding != null) {
                    val str = getString(R.string.action_subscribe)
                    binding!!.button2.text = str
                    binding!!.button2.setOnClickListener {
                        if (isOfflineOrLoggedOut()) {
                            return@setOnClickListener
                        }

                        resumeLecture()
                    }
                }
            } else {
                binding!!.button2.visibility = View.GONE
            }
        }
    }

    /**
     * Handles the course status from the view model. Only the status code of the received course
     * is read; syncing and redrawing use the fragment's own course. pendingRefresh is set before
     * the checks, so even a failed status makes the next onResume sync again.
     */
    private fun onCourseRequestStatusEvent(courseRequestStatusEvent: Course?) {
        pendingRefresh = true

        if (courseRequestStatusEvent == null || activity == null) {
            stopRefreshing(binding!!.root)
        } else when (courseRequestStatusEvent.requestStatusCode) {
            // On success the course is synced, the list adapter and resume button are rebuilt, and
            // file sizes are requested; their answer is only logged.
            RequestStatus.CONTENT_ACCESSIBLE -> {
                stopRefreshing(binding!!.root)
                if (course != null) {
                    syncCourseWithServer(course!!)
                    stopRefreshing(binding!!.root)
                    setupViewPager()
                    updateResumeButton()
                    viewModel!!.getFilesSizes(course!!)
                }
            }
            RequestStatus.AUTHENTICATION_FAILED -> navigator.onLowMemory()
            // Only these three statuses stop the spinner; a status not listed leaves it running.
            RequestStatus.NO_CONTENT_ACCESSIBLE -> stopRefreshing(binding!!.root)
            RequestStatus.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED -> {
                stopRefreshing(binding!!.root)
                MessageHelper.showError(activity, getString(R.string.error_server_not_accessible))
            }
            else -> Unit
        }
    }

    /**
     * Progress is requested either for sub-courses, by uId, or for lectures, by numeric uid. For
     * example, a course with lectures 11 and 12 sends ["11", "12"] with type "lecture". A separate
     * request then asks for the course's own status.
     */
    private fun syncCourseWithServer(course: Course) {

        val courseIds = ArrayList<String>()

        if (course.hasCourses()) {
            for (tmp in course.courses!!) {
                courseIds.add(tmp.uId)
            }
        } else {
            for (lecture in course.lectures) {
                courseIds.add(lecture.uidLong.toString())
            }
        }

        val hasCourses = course.hasCourses()
        ApiService.getProgress(context, courseIds, if (hasCourses) "course" else "lecture")
        ApiService.requestCourseStatus(activity, course.uId)
    }

    /**
     * EventBus registration is paired with onPause, so handlers run only while the fragment is
     * resumed. The lists and menu are redrawn because stored data or network state may have
     * changed while paused.
     */
    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        updateResumeButton()
        if (pendingRefresh) {
            syncCourseWithServer(course!!)
        }
        if (courseAdapter != null) {
            courseAdapter!!.notifyDataSetChanged()
        }
        if (lectureAdapter != null) {
            lectureAdapter!!.notifyDataSetChanged()
        }
        requireActivity().invalidateOptionsMenu()
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A lecture click goes to the downloader's deleteLecture.
     */
    override fun onLectureClick(lecture: Lecture) {
        bookmarkManager.deleteLecture(lecture)
    }

    /**
     * Returns the downloader's result, so the long click counts as consumed only when it reports
     * true.
     */
    override fun onLectureLongClick(
        context: Context,
        lecture: Lecture
    ): Boolean {
        return bookmarkManager.downloadLecture(context, lecture)
    }

    /**
     * Can arrive on any thread; the event is handed to the main thread inside a CourseRunnable.
     */
    @Subscribe
    fun onEvent(assignmentStatusEvent: AssignmentStatusEvent) {
        ThreadUtils.runOnMainThread(
            CourseRunnable(this, assignmentStatusEvent)
        )
    }

    /**
     * Also called directly with null by button1. The dialog gets dueDate null when there is no
     * assignment. It gets assignmentId 0 when there is none or its id is not positive; for
     * example, an id of -3 is sent as 0. Offline, only an info message appears.
     */
    @Subscribe
    fun onOpenSelfAssignmentViewEvent(unused: NavigateEvent?) {
        if (app.isNetworkAvailable) {
            val fm = childFragmentManager
            val form = DueDateFragment()
            val args = Bundle()
            args.putString("scope", "course")
            args.putInt("arg_course_uid", course!!.uidLong)
            args.putString("dueDate", if (course!!.assignment != null) course!!.assignment.dueDate else null)
            args.putInt(
                "assignmentId",
                if (course!!.assignment != null && course!!.assignment.id > 0) course!!.assignment.id else 0
            )
            form.setArguments(args)
            form.show(fm, "tag")
        } else {
            MessageHelper.showInfo(activity, getString(R.string.no_internet_connection_body))
        }
    }

    /**
     * Removes the user's self-assignment through the view model, identified by userAssignmentId;
     * offline, an info message appears instead.
     */
    @Subscribe
    fun onRemoveSelfAssignmentViewEvent(unused: ProgressHolder?) {
        if (app.isNetworkAvailable) {
            val assignment: Assignment = course!!.assignment
            val userAssignmentId = assignment.userAssignmentId
            viewModel!!.removeSelfAssignment(userAssignmentId)
        } else {
            MessageHelper.showInfo(requireActivity(), getString(R.string.no_internet_connection_body))
        }
    }


    /**
     * A connection change redraws both lists and rebuilds the menu, whose ebook item is enabled
     * only while the network is available.
     */
    @Subscribe
    fun onConnectionChanged(connectionEvent: ConnectionChangeReceiver.ConnectionEvent?) {
        if (courseAdapter != null) {
            courseAdapter!!.notifyDataSetChanged()
        }
        if (lectureAdapter != null) {
            lectureAdapter!!.notifyDataSetChanged()
        }
        requireActivity().invalidateOptionsMenu()
    }


    /**
     * The edit layout is used as inflated. The normal layout hides the download item and shows a
     * filled or outlined bookmark icon by isBookmarked. Icons are tinted white. The ebook item is
     * greyed and disabled offline and shown only when the course has eBooks. The icon!! calls
     * throw if an item has no icon.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (editMode) {
            inflater.inflate(R.menu.course_trinity_edit_menu, menu)
        } else {
            inflater.inflate(R.menu.course_trinity_menu, menu)
            val editMenuItem = menu.findItem(R.id.action_edit)
            val bookmarkMenuItem = menu.findItem(R.id.action_bookmark)
            val goWebSiteMenuItem = menu.findItem(R.id.information)
            val ebook = menu.findItem(R.id.ebook)
            val downloadCourse = menu.findItem(R.id.download_course)
            downloadCourse.isVisible = false
            bookmarkMenuItem.isVisible = true
            bookmarkMenuItem.setIcon(if (course!!.isBookmarked) R.drawable.ic_bookmark_36dp_white else R.drawable.ic_bookmark_border_36dp_white)
            if (!TextUtils.equals("com.example.courses.wup", "com.example.courses")) {
                editMenuItem.isVisible = true
                goWebSiteMenuItem.isVisible = true
            }
            bookmarkMenuItem.icon!!
                .setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            bookmarkMenuItem.icon!!.setTint(Color.WHITE)

            goWebSiteMenuItem.icon!!
                .setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            editMenuItem.icon!!
                .setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            ebook.icon!!.setColorFilter(if (!app.isNetworkAvailable) resources.getColor(R.color.selvivo_mid_grey) else Color.WHITE, PorterDuff.Mode.SRC_IN)
            ebook.isEnabled = app.isNetworkAvailable
            ebook.isVisible = course!!.eBooks != null && !course!!.eBooks.isEmpty()
            Log.d("ebook", "onCreateOptionsMenu: ${course!!.eBooks != null && !course!!.eBooks.isEmpty()}")
            Log.d("ebook", "onCreateOptionsMenu3: ${course!!.eBooks != null && !course!!.eBooks.isEmpty()}")
            Log.d("ebook", "onCreateOptionsMenu2: ${course!!.eBooks != null}")
            // This last assignment decides the edit item: it is shown only for a course with
            // lectures on TAB_COURSES.
            editMenuItem.isVisible = course!!.hasLectures() && tab == TAB_COURSES
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Offline, a dialog appears. Online, the course uid, title, description and image URL,
            // the last under "courseUrl", go to CourseInformationActivity.
            R.id.information -> {
                val context = context
                if (!app.isNetworkAvailable) {
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle(context!!.getString(R.string.title_no_network))
                        .setPositiveButton(context.getString(R.string.ok)
                        ) { dialog, _ -> dialog.dismiss() }.show()
                } else {
                    val intent = Intent(context, CourseInformationActivity::class.java)
                    intent.putExtra("arg_course_uid", course!!.uidLong)
                    intent.putExtra("courseTitle", course!!.title)
                    intent.putExtra("courseDescription", course!!.description)
                    intent.putExtra("courseUrl", course!!.imageURL)
                    context!!.startActivity(intent)
                }
                true
            }
            // Lists the course's eBooks in a dialog whose cancel button only dismisses it.
            R.id.ebook -> {
                val eBooks = course!!.eBooks
                val builder = AlertDialog.Builder(context)
                builder.setTitle(getString(R.string.view_text_version))
                builder.setNegativeButton(R.string.cancel
                ) { dialog, id -> }
                val mAdapter = CourseArrayAdapter(context, eBooks, eBooks)
                builder.setAdapter(mAdapter, null)
                val alertDialog = builder.create()
                // The listener is set after create(), when the dialog's list view exists. The
                // tapped eBook opens at its URL.
                alertDialog.listView.onItemClickListener = CourseItemClickListener(this, mAdapter)
                alertDialog.show()
                true
            }

            // Entering edit mode needs a network connection and a logged-in user; otherwise the
            // tap is consumed without effect.
            R.id.action_edit -> {
                if (isOfflineOrLoggedOut()) {
                    return true
                }

                editMode = true
                updateEditMode()
                true
            }

            // Hidden by onCreateOptionsMenu, but still handled: it downloads the whole course.
            R.id.download_course -> {
                val downloader = CourseDownloader(requireContext())
                downloader.setCourse(course)
                downloader.download()
                true
            }

            // After the offline and logged-out guard, a user without free-trial access is routed
            // through navigator.onConfigChanged. A user offline gets a no-network dialog.
            // Otherwise the bookmark selection screen opens for this course with scope "courses".
            R.id.action_bookmark -> {
                if (isOfflineOrLoggedOut()) {
                    return true
                }

                val hasFreeTrialAccess = userAccount.hasFreeTrial()
                val context = context

                if (!isOfflineOrLoggedOut()) {
                    if (!hasFreeTrialAccess) {
                        val bundle = BundleFactory.create(
                            "free_trial_on_demand_view_state",
                            1
                        )
                        navigator.onConfigChanged(bundle)
                    } else if (!app.isNetworkAvailable) {
                        val builder = AlertDialog.Builder(context)
                        builder.setTitle(context!!.getString(R.string.title_no_network))
                            .setMessage(context.getString(R.string.body_no_network_bookmarks))
                            .setPositiveButton(context.getString(R.string.ok)
                            ) { dialog, _ -> dialog.dismiss() }.show()
                    } else {
                        val j = Intent(
                            context,
                            MultipleBookmarkSelectionListActivity::class.java
                        )
                        val extras = Bundle()
                        extras.putInt("bookmarkedItemId", course!!.uidLong)
                        extras.putString("scope", "courses")
                        j.putExtras(extras)
                        context!!.startActivity(j)
                    }
                }

                true
            }

            // In edit mode the up button only leaves edit mode. Otherwise it acts as back.
            android.R.id.home -> {
                if (editMode) {
                    editMode = false
                    updateEditMode()
                    return true
                }
                activity!!.onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Works from local data only. If the course has a resume lecture, its uid, the course uid, the
     * saved playback second and the title go to navigator.onLoadState. For example, seconds 95 are
     * passed as resume_player_time 95. button2 is re-enabled in every case, undoing
     * onResumeClicked.
     */
    private fun resumeLecture() {
        val lecture = course!!.resumeLecture

        if (lecture != null && activity != null) {

            val params = Bundle()
            params.putString(
                "arg_lecture_uid",
                Lecture.getLuid(lecture.id)
            )
            params.putString("arg_course_uid", course!!.uId)
            params.putInt("resume_player_time", lecture.seconds)
            params.putString("title", lecture.title)
            navigator.onLoadState(params)
        }

        if (binding != null) {
            binding!!.button2.isEnabled = true
        }
    }

    /**
     * Watches the sync adapter's content URI and everything below it, since the second argument is
     * true. The observer is kept so onStop can unregister it.
     */
    override fun onStart() {
        Log.d(TAG, "onStart")

        val handler = Handler()
        val observer = ContentChangeObserver()
        val contentResolver = requireContext().contentResolver
        val uri = SelvivoSyncAdapter.CONTENT_URI
        contentResolver.registerContentObserver(uri, true, observer)
        contentObserver = observer
        bookmarkManager.refreshQueue()
        bookmarkManager.cleanupDownloads()
        super.onStart()
    }

    /**
     * All observers use viewLifecycleOwner, so a rebuilt view adds no duplicate observers. The tab
     * host, child fragment and first content request are set up once the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel!!.getCourse().observe(viewLifecycleOwner) { onCourseRequestStatusEvent(it) }
        viewModel!!.getContinueLecture().observe(viewLifecycleOwner) { aBoolean -> updateResumeState(aBoolean) }

        viewModel!!.getFilesAvailable()
            .observe(viewLifecycleOwner) {
                logFileSizesRetrieved()
            }

        val rootLayout = binding

        if (rootLayout != null) {
            icons.add(R.drawable.course_icon)
            titles.add(getString(R.string.lectures))
            icons.add(R.drawable.self_assessments)
            titles.add(getString(R.string.self_assessments))

            // A scoped structure fragment for this course fills container_fragment.
            // commitAllowingStateLoss avoids an exception if state has already been saved.
            val fragmentTransaction = childFragmentManager.beginTransaction()

            val currentCourse = course!!.uidLong
            val newCourseFragment: Fragment = ScopedStructureFragment()
            val args = Bundle()
            args.putString("scope", "course")
            args.putLong("scopeId", currentCourse.toLong())
            newCourseFragment.setArguments(args)
            fragmentTransaction.replace(
                R.id.container_fragment,
                newCourseFragment,
                "fragment_course"
            )
            fragmentTransaction.commitAllowingStateLoss()
            TabHelper.setupTabs(
                getActivity(),
                rootLayout.tabHost,
                icons,
                titles
            )

            rootLayout.tabHost.setOnTabChangedListener(this)
            rootLayout.tabHost.tabWidget.setDividerDrawable(null)
            // Runs 300 ms later on the main looper. The "tag" id makes onTabChanged keep the tab
            // from the arguments instead of reading the tab host's current tab.
            Handler().postDelayed(Runnable {
                onTabChanged("tag")
            }, 300L)
        }

        // Online, the spinner starts and course content is requested; the reply reaches
        // onCourseRequestStatusEvent through getCourse. The assignment status request is sent in
        // both cases.
        if (course != null) {
            val courseInfo = "Open course: SERVER ID" + course!!.title +
                    "- Uid:" + course!!.uId + "-" + course!!.hasContent()
            Log.d(TAG, courseInfo)
            if (app.isNetworkAvailable) {
                showRefreshing(binding!!.root)
                viewModel!!.getCourseContent(course!!.uidLong.toString())
            }
            updateAssignmentStatusEvent(null)
        }
    }

    /**
     * The Realm is closed with the view, so the adapters, whose live results belong to that Realm,
     * are dropped too. onCreateView creates them again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        realm!!.close()
        courseAdapter = null
        lectureAdapter = null
    }

    /**
     * "tag" means keep the stored tab; any other id reads the tab host. For example, tab 2 shows
     * frameLayout and hides frameLayout2, while tab 1 does the reverse and posts a self-assessment
     * refresh. The icon and title of every tab are greyed, then the current one is set to light
     * grey. The menu, resume button and both adapters then follow the new tab.
     */
    override fun onTabChanged(tabId: String?) {
        if (binding == null) {
            return
        }
        tab = if (tabId != null && tabId == "tag") {
            tab
        } else {
            binding!!.tabHost.currentTab
        }
        if (tab == 1) {
            EventBus.getDefault().post(SelfAssessmentsRefreshEvent())
        }

        binding!!.frameLayout.visibility = if (tab == 2) View.VISIBLE else View.GONE
        binding!!.frameLayout2.visibility = if (tab == 1) View.VISIBLE else View.GONE
        binding!!.tabHost.currentTab = tab

        // Grey out every tab, then highlight the current one
        val tabWidget = binding!!.tabHost.tabWidget
        if (tabWidget != null && activity != null) {
            for (i in 0 until tabWidget.tabCount) {
                val icon = tabWidget.getChildTabViewAt(i)
                    .findViewById<ImageView>(R.id.tab_icon)
                icon.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.selvivo_mid_grey))
                val title = tabWidget.getChildTabViewAt(i).findViewById<TextView>(R.id.tab_title)
                title.setTextColor(ContextCompat.getColor(requireActivity(), R.color.selvivo_mid_grey))
            }
            val active = binding!!.tabHost.currentTabView
                .findViewById<ImageView>(R.id.tab_icon)
            active.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.light_gray))
            val title = binding!!.tabHost.currentTabView.findViewById<TextView>(R.id.tab_title)
            title.setTextColor(ContextCompat.getColor(requireActivity(), R.color.light_gray))
        }
        if (activity != null) {
            requireActivity().invalidateOptionsMenu()
        }
        updateResumeButton()
        if (lectureAdapter != null) {
            lectureAdapter!!.setTab(tab)
        }
        if (courseAdapter != null) {
            courseAdapter!!.setTab(tab)
        }
    }

    private val TAG = CourseTrinityFragment::class.java.simpleName
    /**
     * Must run inside a Realm write transaction, as onCreateView does. It replaces `course` with
     * the managed copy that Realm returns.
     */
    fun refreshCourseFromRealm(realm: Realm) {
        course = realm.copyToRealmOrUpdate(course)
    }

    /**
     * Opens the quiz overview on its final-exam view for this course, with the normalized title,
     * and waits for a result.
     */
    private fun openFinalExam() {
        val intent = Intent(activity, QuizOverviewActivity::class.java)
        intent.putExtra(
            "arg_fragment_intance",
            "final_exam_view"
        )
        intent.putExtra("normalized_title", course!!.normalizedTitle)
        intent.putExtra(
            "arg_course_uid",
            course!!.uId
        )
        startActivityForResult(intent, 10006)
    }

    /**
     * The button is disabled to stop repeat taps until resumeLecture re-enables it. Offline,
     * resuming uses the locally stored lecture. Online, the view model is asked first and answers
     * through updateResumeState.
     */
    fun onResumeClicked() {
        binding!!.button2.isEnabled = false
        if (!app.isNetworkAvailable) {
            resumeLecture()
            return
        }
        viewModel!!.resumeLecture(course!!.uidLong.toString(), true)
    }

    /**
     * A true answer navigates straight away. A false answer with a current user hides the button
     * when there is no resume lecture or no activity, and shows it on TAB_COURSES. With no current
     * user, the button stays visible. In every false case the button is relabelled "resume" and
     * wired to onResumeClicked.
     */
    private fun updateResumeState(hasResumeInfo: Boolean) {
        if (binding!!.button2.visibility == View.GONE) {
            binding!!.button2.visibility = View.VISIBLE
        }
        if (hasResumeInfo) {
            resumeLecture()
        } else if (binding != null) {
            if (app.currentUser != null) {
                if (course!!.resumeLecture == null || activity == null) {
                    binding!!.button2.visibility = View.GONE
                } else
                    if (tab == TAB_COURSES)
                        binding!!.button2.visibility = View.VISIBLE
            }
            binding!!.button2.text = getString(R.string.resume)

            binding!!.button2.setOnClickListener { onResumeClicked() }
        }
    }

    private fun logFileSizesRetrieved() {
        Log.d(TAG, "File sizes retrieved")
    }

    /**
     * The lecture statuses reach the adapter even when the fragment is detached. Only the three
     * access states below open a dialog, and only while attached.
     */
    private fun showAccessStatusDialog(assignmentStatusEvent: AssignmentStatusEvent) {
        if (lectureAdapter != null) {
            lectureAdapter!!.updateLectureStatus(assignmentStatusEvent.lectureStatus)
        }
        if (activity == null) {
            return
        }
        when (assignmentStatusEvent.accessStatus) {
            AssignmentStatusEvent.AccessStatus.DISABLED -> MessageHelper.showDialog(
                activity,
                requireActivity().getString(R.string.videos_assignment_title),
                requireActivity().getString(R.string.disabled_assignment_unlock)
            )

            AssignmentStatusEvent.AccessStatus.ACCESS_DENIED -> MessageHelper.showDialog(
                activity,
                requireActivity().getString(R.string.access_denied_message),
                requireActivity().getString(R.string.unlock_videos_assignment)
            )

            AssignmentStatusEvent.AccessStatus.SERVER_NOT_ACCESSIBLE -> MessageHelper.showDialog(
                activity,
                requireActivity().getString(R.string.videos_assignment_title),
                requireActivity().getString(R.string.error_assignment_unlock)
            )

            else -> return
        }
    }

    /**
     * After a self-assignment change, the course is synced with the server again and the spinner stops.
     */
    private fun onMediatorCallback() {
        val params = Bundle()
        syncCourseWithServer(course!!)
        stopRefreshing(binding!!.root)
    }

    /**
     * Online, this syncs the course, rechecks resume, refreshes self assessments on tab 1 and
     * refreshes the download queue; the spinner runs until a reply stops it. Offline, the spinner
     * stops at once.
     */
    override fun onRefresh() {
        super.onRefresh()
        if (app.isNetworkAvailable) {
            syncCourseWithServer(course!!)
            updateResumeButton()
            if (tab == 1) {
                EventBus.getDefault().post(SelfAssessmentsRefreshEvent())
            }
            bookmarkManager.refreshQueue()
        } else {
            stopRefreshing(binding!!.root)
        }
    }

    /**
     * Stops the spinner, calls ThreadUtils.shutdownExecutor and unregisters the content observer
     * that onStart registered, then clears it.
     */
    override fun onStop() {
        super.onStop()
        stopRefreshing(binding!!.root)
        ThreadUtils.shutdownExecutor()
        contentObserver?.let { requireContext().contentResolver.unregisterContentObserver(it) }
        contentObserver = null
    }

    companion object {
        /**
         * Tab index on which the resume button and the edit menu item are offered.
         */
        const val TAB_COURSES = 0

        // Entry points of the listeners and observers in this package.
        @JvmStatic
        fun showAccessStatusDialog(fragment: CourseTrinityFragment, event: AssignmentStatusEvent) =
            fragment.showAccessStatusDialog(event)

        @JvmStatic
        fun logFileSizesRetrieved(fragment: CourseTrinityFragment) = fragment.logFileSizesRetrieved()

        @JvmStatic
        fun updateResumeState(fragment: CourseTrinityFragment, hasResumeInfo: Boolean) =
            fragment.updateResumeState(hasResumeInfo)

        @JvmStatic
        fun handleCourseRequestStatus(fragment: CourseTrinityFragment, course: Course?) =
            fragment.onCourseRequestStatusEvent(course)

        @JvmStatic
        fun onMediatorCallback(fragment: CourseTrinityFragment) = fragment.onMediatorCallback()
    }
}

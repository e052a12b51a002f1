package de.selvivo.android.module.structure

import android.os.Looper
import android.preference.PreferenceManager
import app.prefs.AppSharedPreferences
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.selvivo.android.R
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.startClean
import de.selvivo.android.model.LearnProgress
import de.selvivo.android.module.autologin.AutoLoginActivity
import de.selvivo.android.module.home.HomeMedActivity
import de.selvivo.android.module.medicalcourse.CourseActivity
import de.selvivo.android.runQueuedWork
import de.selvivo.android.service.api.ApiService
import de.selvivo.android.signIn
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The home screen's Library tab: the courses of the user's topic with their progress, a course opened, the topic
 * switched.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StructureTabsFragmentTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val library = LibraryTab()

    @Before
    fun setUp() {
        startClean()
    }

    @After
    fun tearDown() {
        library.close()
        stopKoin()
    }

    @Test
    fun showsTheTopicsCoursesWithProgressOpensOneAndSwitchesTheTopic() {
        signIn("anna.berger@example.org", "herzkammer42")
        library.watchToTheEnd("l_101", 780)
        val list = library.open().awaitRows("Heart and circulation", "The kidney")
        // one of the three lectures of "Heart and circulation" watched: a third of its videos
        assertEquals(listOf(33, 0), rows(list).map { it.findViewById<ProgressBar>(R.id.progress).progress })

        rows(list)[0].findViewById<View>(R.id.container).performClick()
        val course = shadowOf(app).nextStartedActivity
        assertEquals(CourseActivity::class.java.name, course.component!!.className)
        assertEquals("c_12", course.getStringExtra("arg_course_uid"))

        val toolbar = library.fragment.requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.menu.performIdentifierAction(R.id.action_choose_phase, 0)
        runQueuedWork()
        val picker = library.fragment.childFragmentManager.findFragmentByTag("tag") as DialogFragment
        val tree = awaitOnMainLooper("no phases") { find(picker.requireView(), ExpandableListView::class.java)?.takeIf { it.count > 1 } }
        click(tree, "Clinical")
        click(tree, "Neurology")
        library.awaitRows("Stroke", "Epilepsy")
        assertEquals("Neurology", toolbar.title)
        assertEquals(false, picker.isAdded)
    }

    /**
     * A user without a topic (as every new account): the back end answers topic 0, not stored, whose courses are none;
     * the tab stops loading and shows its curriculum picker, and home shows no error.
     */
    @Test
    fun aUserWithoutATopicIsAskedForOne() {
        signIn("jonas.weber@example.org", "nierenbecken7")
        library.open()
        val picker = awaitOnMainLooper("no curriculum picker") {
            runQueuedWork()
            find(library.fragment.requireView(), ExpandableListView::class.java)?.takeIf { it.count == 2 }
        }
        assertEquals(listOf("Preclinical", "Clinical"), (0 until picker.childCount).map { text(picker.getChildAt(it)) })
        awaitOnMainLooper("still loading") {
            runQueuedWork()
            find(library.fragment.requireView(), SwipeRefreshLayout::class.java)?.takeIf { !it.isRefreshing }
        }
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    /** Nothing in the app starts the catalog picker: it opens from its intent over the Library tab. */
    @Test
    fun thePickerBrowsesACatalogsCategoriesAndKeepsTheOneChosen() {
        signIn("anna.berger@example.org", "herzkammer42")
        library.open()
        val picker = Robolectric.buildActivity(PickerActivity::class.java).setup()
        pick(picker.get(), "Clinical medicine")
        pick(picker.get(), "Neurology")
        // a category with sub-categories opens them; one without is chosen
        pick(picker.get(), "Seizures")
        assertEquals(true, picker.get().isFinishing)
        val prefs = AppSharedPreferences(PreferenceManager.getDefaultSharedPreferences(app))
        assertEquals(listOf(32, 3212), listOf(prefs.getSelectedCatalog(), prefs.getSelectedCategory()))
        picker.pause().stop().destroy()
    }

    private fun pick(picker: PickerActivity, title: String) {
        val list = awaitOnMainLooper("no $title") {
            runQueuedWork()
            find(picker.supportFragmentManager.fragments.last().requireView(), RecyclerView::class.java)
                ?.takeIf { list -> rows(list).any { text(it) == title } }
        }
        rows(list).first { text(it) == title }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(tree: ExpandableListView, title: String) {
        val row = (0 until tree.childCount).map { tree.getChildAt(it) }.first { text(it) == title }
        tree.performItemClick(row, tree.indexOfChild(row) + tree.firstVisiblePosition, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(view: View): String =
        if (view is TextView) view.text.toString()
        else if (view is ViewGroup) (0 until view.childCount).joinToString("") { text(view.getChildAt(it)) } else ""
}

/** The home screen's Library tab, reached from a stored user's start (also the course screen's way in). */
class LibraryTab {
    private var home: ActivityController<HomeMedActivity>? = null
    lateinit var fragment: StructureTabsFragment

    /** Starts the app as a stored user does, opens the home screen it fires and taps its Library tab. */
    fun open(): LibraryTab {
        Robolectric.buildActivity(AutoLoginActivity::class.java).setup()
        val app = RuntimeEnvironment.getApplication()
        val intent = awaitOnMainLooper("home not started") {
            runQueuedWork()
            shadowOf(app).nextStartedActivity?.takeIf { it.component!!.className == HomeMedActivity::class.java.name }
        }
        home = Robolectric.buildActivity(HomeMedActivity::class.java, intent).setup()
        return tap(2)
    }

    /** Back on the home screen: taps its Home tab, then its Library tab again. */
    fun reopen(): LibraryTab = tap(0).tap(2)

    private fun tap(tab: Int): LibraryTab {
        val activity = home!!.get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<View>(tab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? StructureTabsFragment)?.let { fragment = it }
        return this
    }

    /** Plays a lecture up to [second] and sends that progress, as the player does. */
    fun watchToTheEnd(lecture: String, second: Int) {
        val progress = LearnProgress().apply { lectureUId = lecture; this.second = second; time = 1_700_000_000 }
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.copyToRealmOrUpdate(progress) } }
        ApiService.sendLearnProgress(RuntimeEnvironment.getApplication(), progress.id)
        awaitOnMainLooper("progress not sent") {
            runQueuedWork()
            Realm.getDefaultInstance().use { LearnProgress.getLearnProgress(it, progress.id) == null }.takeIf { it }
        }
    }

    /** The tab's course list once it shows these courses, the first one's progress with them. */
    fun awaitRows(vararg titles: String): RecyclerView =
        awaitOnMainLooper("no rows " + titles.toList()) {
            runQueuedWork()
            find(fragment.requireView(), RecyclerView::class.java)?.takeIf { list ->
                rows(list).map { it.findViewById<TextView>(R.id.tab_title).text.toString() } == titles.toList()
                    && rows(list).first().findViewById<ProgressBar>(R.id.progress).progress > 0 == (titles[0] == "Heart and circulation")
            }
        }

    /** Lets the calls still under way end in this test's session, not in the next test's, and closes home. */
    fun close() {
        repeat(10) { runQueuedWork(); Thread.sleep(100) }
        home?.pause()?.stop()?.destroy()
    }
}

private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

private fun <T : View> find(view: View, type: Class<T>): T? {
    if (type.isInstance(view) && view.isShown) return type.cast(view)
    if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
    return null
}

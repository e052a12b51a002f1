/*
 * Tests the course screen reached from LibraryTab's first course row. Every activity built by
 * start() is kept in screens and driven through pause, stop and destroy in tearDown. The main test
 * checks lecture progress, the width of the two header buttons, the information screen and
 * starting a lecture. It then reopens the course through the Library and opens its self-assessment
 * tab. The second test checks that the course still loads with an extensionless file among the
 * user's learning material downloads.
 */
package de.selvivo.android.module.medicalcourse

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import de.selvivo.android.R
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.inSight
import de.selvivo.android.startClean
import de.selvivo.android.app.presentation.courseinformation.CourseInformationActivity
import de.selvivo.android.app.presentation.videolecture.VideoLectureActivity
import de.selvivo.android.module.structure.LibraryTab
import de.selvivo.android.runQueuedWork
import de.selvivo.android.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import java.io.File

/** The course screen opened from the Library tab: its lectures and progress, its information, a lecture started, its self-assessments. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CourseActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val library = LibraryTab()
    /**
     * Kept in start order; the course screen is the first entry, which the main test removes and
     * closes early.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        startClean()
    }

    @After
    fun tearDown() {
        library.close()
        // Every screen still open is torn down here, after the library is closed.
        screens.forEach { it.pause().stop().destroy() }
        stopKoin()
    }

    @Test
    fun showsTheLecturesWithProgressTheInformationAndStartsALecture() {
        signIn("anna.berger@example.org", "herzkammer42")
        // The first of the course's three lectures is the one shown as 100% watched below.
        library.watchToTheEnd("l_101", 780)
        val list = library.open().awaitRows("Heart and circulation", "The kidney")
        list.getChildAt(0).findViewById<View>(R.id.container).performClick()
        val course = start(shadowOf(app).nextStartedActivity)

        val lectures = course.findViewById<RecyclerView>(R.id.content_recycler_view)
        // Polls at most 40 times, 50 ms apart, about 2 s in all; it never fails by itself, the
        // assertions below do.
        repeat(40) { if (subtitles(lectures).firstOrNull() != "100% watched") { runQueuedWork(); Thread.sleep(50) } }
        // One of three lectures was watched to the end; the other two need a subscription, as
        // their subtitles show.
        assertEquals("1 of 3 videos watched", text(course, R.id.text_view5))
        assertEquals(listOf("100% watched", "This lecture needs a subscription.", "This lecture needs a subscription."),
            subtitles(lectures))

        // "Resume" shows beside "Final exam": both keep the width they ask for, even in a row no wider than the two
        // (the test's texts are narrower than a device's)
        val buttons = listOf(R.id.button2, R.id.button3).map { course.findViewById<TextView>(it) }
        awaitOnMainLooper("no Resume") { buttons[0].takeIf { it.isShown } }
        // measure(0, 0) passes an UNSPECIFIED spec, so each button reports the width it wants.
        val wanted = buttons.map { it.measure(0, 0); it.measuredWidth }
        (buttons[1].parent as View).measure(View.MeasureSpec.makeMeasureSpec(wanted.sum(), View.MeasureSpec.EXACTLY), 0)
        // E.g. wanted widths 120 and 90 give a parent measured at exactly 210, and the buttons
        // must still measure 120 and 90 rather than one shrinking.
        assertEquals(wanted, buttons.map { it.measuredWidth })

        // Fires the toolbar's information item as a tap would, which starts the information
        // screen.
        course.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.information, 0)
        val information = start(shadowOf(app).nextStartedActivity)
        assertEquals(CourseInformationActivity::class.java, information.javaClass)
        // Two author rows are expected, and the second row's name is checked.
        val authors = awaitOnMainLooper("no authors") { information.findViewById<RecyclerView>(R.id.list).takeIf { it.childCount == 2 } }
        assertEquals("Prof. Jonas Brandt", authors.getChildAt(1).findViewById<TextView>(R.id.name).text.toString())
        assertEquals("The heart, the vessels and how blood pressure is kept.", text(information, R.id.empty_text))

        // Clicking the first lecture row starts VideoLectureActivity for l_101.
        lectures.getChildAt(0).performClick()
        val lecture = shadowOf(app).nextStartedActivity
        assertEquals(VideoLectureActivity::class.java.name, lecture.component!!.className)
        assertEquals("l_101", lecture.getStringExtra("arg_lecture_uid"))

        // the lecture watched a little, then back, back to home, its Home tab, the Library tab and the course again
        Robolectric.buildActivity(VideoLectureActivity::class.java, lecture).setup()
            .also { repeat(10) { runQueuedWork(); Thread.sleep(100) } }.pause().stop().destroy()
        // Closes the course screen and removes it from screens, so tearDown does not close it
        // twice.
        screens.removeAt(0).pause().stop().destroy()
        library.reopen().awaitRows("Heart and circulation", "The kidney").getChildAt(0).findViewById<View>(R.id.container).performClick()
        val again = start(shadowOf(app).nextStartedActivity)
        // its lectures, and the bar of its assignment
        awaitOnMainLooper("no lectures the second time") {
            runQueuedWork()
            // Waits for three lecture rows and a shown assignment bar in the reopened course.
            again.takeIf { it.findViewById<RecyclerView>(R.id.content_recycler_view).childCount == 3 && it.findViewById<View>(R.id.recycler_view).isShown }
        }

        // its self-assessment tab: the counts and the spaced repetition's start beside the chart
        generateSequence(inSight(again, "Self assessments") as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        listOf("0 to repeat", "0 answered", "4 open", "Start spaced repetition").forEach { inSight(again, it) }
    }

    @Test
    fun opensWithALearningMaterialWithoutExtensionAmongTheDownloads() {
        signIn("anna.berger@example.org", "herzkammer42")
        library.watchToTheEnd("l_101", 780)
        val uid = (app as SelvivoApplication).currentUser!!.uId
        // The file has no extension and is written under the signed-in user's uid before the
        // course opens.
        val material = File(app.getExternalFilesDir("selvivo-final-downloads/$uid/learning-materials"), "summary").apply { writeText("Systole and diastole") }
        library.open().awaitRows("Heart and circulation", "The kidney").getChildAt(0).findViewById<View>(R.id.container).performClick()
        val course = start(shadowOf(app).nextStartedActivity)
        awaitOnMainLooper("no lectures") { runQueuedWork(); course.takeIf { it.findViewById<RecyclerView>(R.id.content_recycler_view).childCount == 3 } }
        // This test asks only that the course loads its three lectures and that the file still
        // exists afterwards.
        assertTrue(material.exists())
    }

    /**
     * Builds the activity named in the intent by reflection and records its controller in screens
     * for teardown.
     */
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
            .also { screens.add(it) }.get()

    /**
     * Reads only the rows currently attached to the RecyclerView, not every adapter item.
     */
    private fun subtitles(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(android.R.id.text2).text.toString() }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()
}

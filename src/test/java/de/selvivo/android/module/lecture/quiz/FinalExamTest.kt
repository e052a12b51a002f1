/*
 * Walks a course's final exam through to its result. LibraryTab sets up a lecture, the Library's
 * first course row opens the course screen, its button3 opens the exam screen, and the exam's
 * header button opens the quiz. Each screen is built by start() from the intent the previous one
 * recorded with the application, so the clicks and starts must keep this order. The exam screen is
 * paused and stopped while the quiz runs. After runSync it is restarted, so it reloads and shows
 * the result.
 */
package de.selvivo.android.module.lecture.quiz

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import de.selvivo.android.R
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.inSight
import de.selvivo.android.startClean
import de.selvivo.android.module.structure.LibraryTab
import de.selvivo.android.runQueuedWork
import de.selvivo.android.runSync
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

/** A course's final exam, opened from the course screen: its questions answered as shown, its result from the back end. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FinalExamTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val library = LibraryTab()

    @Before
    fun setUp() {
        startClean()
        signIn("anna.berger@example.org", "herzkammer42")
    }

    @After
    fun tearDown() {
        // The library opened during the test is closed before Koin stops.
        library.close()
        stopKoin()
    }

    /**
     * Builds whatever activity the intent names by reflection; the intent and its component must
     * be present, or the !! and the cast throw.
     */
    private fun start(intent: Intent): ActivityController<Activity> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun theFinalExamIsTakenToItsResult() {
        library.watchToTheEnd("l_101", 780)
        library.open().awaitRows("Heart and circulation", "The kidney").getChildAt(0).findViewById<View>(R.id.container).performClick()
        val course = start(shadowOf(app).nextStartedActivity).get()
        // On the course screen button3 is the "Final exam" button, beside "Resume" on button2.
        course.findViewById<View>(R.id.button3).performClick()
        val examScreen = start(shadowOf(app).nextStartedActivity)
        val exam = examScreen.get()
        val button = exam.findViewById<View>(R.id.fragment_container).findViewById<Button>(R.id.list_item4_header)
        // Waits until the exam screen's title reports its three questions loaded, before its
        // button is read.
        awaitOnMainLooper("no exam questions") { runQueuedWork(); text(exam, R.id.list_item4_title_text).takeIf { it == "3 questions" } }
        assertEquals("Resume", button.text.toString())

        button.performClick()
        val quiz = start(shadowOf(app).nextStartedActivity).get()
        // The exam screen is kept stopped in the background while the quiz covers it, and is
        // brought back only at the end.
        examScreen.pause().stop()
        val submit = quiz.findViewById<View>(R.id.lecture_detail_header_view).findViewById<Button>(R.id.button)
        // each question and all its answers in sight; right, wrong, right (both correct boxes of the multiple choice)
        for ((texts, answers) in listOf(
            listOf("Which valves close at the start of systole?", "The semilunar valves", "All four valves") to listOf("The atrioventricular valves"),
            listOf("What is the phase of isovolumetric contraction?", "All valves are closed while the pressure rises") to listOf("Blood is ejected into the aorta"),
            listOf("Which heart sounds belong to valve closure?", "The fourth heart sound") to listOf("The first heart sound", "The second heart sound"))) {
            texts.forEach { inSight(quiz, it) }
            answers.forEach { inSight(quiz, it).performClick() }
            // The header button is pressed twice for each question; after the third question's
            // presses the quiz activity must be finishing.
            submit.performClick()
            submit.performClick()
        }
        assertTrue(quiz.isFinishing)

        runSync()
        // Restarting the stopped exam screen makes it show the submitted answers' outcome.
        examScreen.restart().start().resume()
        awaitOnMainLooper("no exam result") { runQueuedWork(); text(exam, R.id.detail_text).takeIf { it == "Exam completed" } }
        // Two of three answers right is 66.67%, shown as 66, not rounded up to 67.
        assertEquals("66% answered correctly", text(exam, R.id.list_item4_title_text))
    }
}

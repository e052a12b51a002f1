/*
 * Opens the spaced repetition screen after sign-in and checks that toolbar, trend chart and "Study
 * now" sit one below the other by their window positions. It then uses the toolbar menu's reset
 * item, builds the reset screen from the intent it started and confirms the dialog. The fixed
 * 411x891 dp window gives every run the same layout. Each wait runs queued work on the main looper
 * until its condition holds.
 */
package de.selvivo.android.module.spaced_repetition

import android.content.Intent
import android.graphics.Rect
import android.view.View
import de.selvivo.android.R
import androidx.appcompat.widget.Toolbar
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.inSight
import de.selvivo.android.isSeen
import de.selvivo.android.startClean
import de.selvivo.android.module.autologin.AutoLoginActivity
import de.selvivo.android.module.home.SpacedRepetitionResetDeskActivity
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Spaced repetition: the deck's screen shows its bar above its cards, its trend chart and "Study now"; it opens the
 * reset screen from the bar's menu, and a confirmed reset closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SpacedRepetitionResetTest {

    /**
     * A getter, so each use reads the application Robolectric made for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startClean()
        signIn("anna.berger@example.org", "herzkammer42")
        Robolectric.buildActivity(AutoLoginActivity::class.java).setup()
        // Reading nextStartedActivity takes the auto-login's intent off the queue, so the later
        // read finds the reset screen's intent.
        awaitOnMainLooper("home not started") { runQueuedWork(); shadowOf(app).nextStartedActivity }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theDeckIsResetFromTheSpacedRepetitionScreensMenu() {
        val deck = Robolectric.buildActivity(SpacedRepetitionActivity::class.java, Intent(app, SpacedRepetitionActivity::class.java)).setup().get()
        // the bar at the top; below it the cards scroll down to the trend chart and "Study now"
        val top = { view: View -> IntArray(2).also(view::getLocationInWindow)[1] }
        val bar = inSight(deck.findViewById<Toolbar>(R.id.toolbar))
        val chart = deck.findViewById<View>(R.id.frame_trend).findViewById<View>(R.id.chart_card_chart)
        val studyNow = deck.findViewById<View>(R.id.concept_pages_action_button)
        awaitOnMainLooper("Study now out of reach") {
            runQueuedWork()
            // Asks the scrolling parents to bring the button fully on screen at once. This is
            // repeated on every poll because the cards above it can grow as their data arrives.
            studyNow.requestRectangleOnScreen(Rect(0, 0, studyNow.width, studyNow.height), true)
            studyNow.takeIf { it.isSeen() }
        }
        inSight(chart)
        // Each view's bottom must not pass the next one's top; a bar at 0 with height 56 needs the
        // chart to start at 56 or lower.
        assertTrue(top(bar) + bar.height <= top(chart) && top(chart) + chart.height <= top(studyNow))
        // True means the menu item was handled.
        assertTrue(bar.menu.performIdentifierAction(R.id.reset_deck, 0))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SpacedRepetitionResetDeskActivity::class.java.name, intent.component!!.className)
        // Robolectric does not start the activity itself, so it is built from the captured intent
        // to keep its extras.
        val reset = Robolectric.buildActivity(SpacedRepetitionResetDeskActivity::class.java, intent).setup().get()

        // Whatever its id suggests, this button asks for the reset: its click shows the
        // confirmation dialog checked next.
        reset.findViewById<View>(R.id.negative_button).performClick()
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Reset the deck?", shadowOf(confirm).title)
        confirm.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // takeIf turns false into null, so the wait ends only once the screen is finishing.
        awaitOnMainLooper("the reset screen stays") { runQueuedWork(); reset.isFinishing.takeIf { it } }
    }
}

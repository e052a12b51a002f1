/*
 * Drives the onboarding topic screen through its expandable list. It waits for the two top-level
 * phases, taps a phase to expand it, then taps a sub-phase, and checks that the chosen mission id
 * is stored at once while its title comes only after the server answers. That answer is detected
 * through a sticky PhaseSelectedEvent on the default EventBus. Rows are found by the joined text
 * of their views and clicked by their position in the list.
 */
package de.selvivo.android.module.onbording

import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import app.prefs.AppSharedPreferences
import backend.BackendServer
import de.selvivo.android.R
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.forgetEarlierTests
import de.selvivo.android.module.structure.PhaseSelectedEvent
import de.selvivo.android.runQueuedWork
import de.selvivo.android.signIn
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import java.time.Duration
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The onboarding's topic choice: the phases, a sub-phase chosen, the user's topic switched on the server. */
@RunWith(RobolectricTestRunner::class)
class MedicineTopicsActivityTest {

    @Before
    fun setUp() {
        BackendServer.shared().reset()
        forgetEarlierTests()
    }

    @After
    fun tearDown() {
        // Sticky events stay on the default bus across tests, so a leftover event would end the
        // next test's wait at once.
        EventBus.getDefault().removeAllStickyEvents()
        stopKoin()
    }

    @Test
    fun choosingASubPhaseSwitchesTheUsersTopic() {
        signIn("anna.berger@example.org", "herzkammer42")
        val screen = Robolectric.buildActivity(MedicineTopicsActivity::class.java).setup()
        val tree = screen.get().findViewById<ExpandableListView>(R.id.elv)
        // the list lays its rows out on the next frame
        awaitOnMainLooper("no phases") { runQueuedWork(); nextFrame(); tree.takeIf { it.childCount == 2 } }
        click(tree, "Clinical")
        click(tree, "Neurology")
        val prefs = AppSharedPreferences(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))
        // The id is checked right after the clicks, before any server answer has been run.
        assertEquals(23, prefs.getSelectedMission())
        // the server's answer refetches the topic, which tells the library to reload
        awaitOnMainLooper("topic not switched") {
            runQueuedWork()
            EventBus.getDefault().getStickyEvent(PhaseSelectedEvent::class.java)
        }
        // The title is checked only after the sticky event shows that the topic was fetched again.
        assertEquals("Neurology", prefs.getMissionTitle())
        screen.pause().stop().destroy()
    }

    private fun click(tree: ExpandableListView, title: String) {
        // Only rows already laid out are searched, and first throws if no visible row reads the
        // title.
        val row = (0 until tree.childCount).map { tree.getChildAt(it) }
            .first { text(it) == title }
        // The position is in the list's flat order, so it is the child index plus the first
        // visible position; for example, child 1 with first visible position 0 gives 1.
        tree.performItemClick(row, tree.indexOfChild(row) + tree.firstVisiblePosition, 0)
        // Lets the expanded group lay out its sub-phase rows before the next lookup.
        nextFrame()
    }

    /**
     * Moves the main looper's clock on by 20 ms and runs whatever falls due, about one frame.
     */
    private fun nextFrame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * Joins the text of the view's TextViews depth first, so a row holding "Clinical" and an empty
     * label reads "Clinical". Views holding no text give "".
     */
    private fun text(view: View): String =
        if (view is TextView) view.text.toString()
        else if (view is ViewGroup) (0 until view.childCount).joinToString("") { text(view.getChildAt(it)) } else ""
}

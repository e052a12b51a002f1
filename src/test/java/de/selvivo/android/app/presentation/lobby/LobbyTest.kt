/*
 * Signs in against a freshly reset back end, opens the study planner and clicks the row titled
 * with the exam assignment. It then opens the activity that click started and checks the lobby's
 * question count, assigner text, enabled action button and attempts text. Every activity goes
 * through open, which records its controller so that tearDown can close them newest first before
 * stopping Koin.
 */
package de.selvivo.android.app.presentation.lobby

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import de.selvivo.android.R
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.module.home.AssignmentsActivity
import de.selvivo.android.runQueuedWork
import de.selvivo.android.signIn
import org.junit.After
import org.robolectric.android.controller.ActivityController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

/** An exam assignment of the study planner opens its lobby, which the stand-in fills. */
@RunWith(RobolectricTestRunner::class)
class LobbyTest {

    /**
     * Controllers in the order open built them; tearDown walks the list in reverse, so the last
     * screen opened is closed first.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * With a null intent Robolectric builds the activity's default launch intent; setup takes it
     * through create, start and resume to visible before get returns the instance.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { opened.add(it) }.setup().get()

    /** Closes what the test opened, so that no screen stays subscribed to the bus for the next test. */
    @After
    fun tearDown() {
        opened.reversed().forEach { it.pause().stop().destroy() }
        stopKoin()
    }

    @Test
    fun anExamAssignmentOpensItsLobby() {
        BackendServer.shared().reset()
        // Registers StatFs figures for the data directory: 1 shl 20 (1,048,576) blocks in total,
        // all of them free and available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 shl 20, 1 shl 20, 1 shl 20)
        signIn("anna.berger@example.org", "herzkammer42")
        val planner = open(AssignmentsActivity::class.java)
        // Retries until the list has a bound row with that title. Each pass runs queued work, then
        // measures the list and lays it out at 1000 by 10000 pixels so the RecyclerView creates
        // its children; until the data arrives, childCount is 0 and the block yields null.
        val exam = awaitOnMainLooper("exam entry") {
            runQueuedWork()
            val list = planner.findViewById<RecyclerView>(R.id.recycler_view).apply { measure(0, 0); layout(0, 0, 1000, 10000) }
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.value_text).text == "Cardiology mid-term exam" }
        }
        exam.performClick()

        // The planner's click only records the intent with Robolectric; nextStartedActivity takes
        // that recorded intent, and the lobby is built from it.
        val lobby = open(LobbyActivity::class.java, shadowOf(planner).nextStartedActivity)
        // A non-empty title shows that the lobby's data has been bound, so the assertions below
        // read the loaded values.
        awaitOnMainLooper("lobby") { lobby.findViewById<TextView>(R.id.title_text).text.takeIf { it.isNotEmpty() } }
        assertEquals("20 questions", lobby.findViewById<TextView>(R.id.questions_count_text).text.toString())
        assertEquals("Assigned by Eva Roth", lobby.findViewById<TextView>(R.id.assigner_text).text.toString())
        assertTrue(lobby.findViewById<Button>(R.id.action_button).isEnabled)
        assertEquals("One attempt", lobby.findViewById<TextView>(R.id.attempts_text).text.toString())
    }
}

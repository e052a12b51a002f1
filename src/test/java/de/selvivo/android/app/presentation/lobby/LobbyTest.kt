package de.selvivo.android.app.presentation.lobby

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

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun anExamAssignmentOpensItsLobby() {
        BackendServer.shared().reset()
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 shl 20, 1 shl 20, 1 shl 20)
        signIn("anna.berger@example.org", "herzkammer42")
        val planner = Robolectric.buildActivity(AssignmentsActivity::class.java).setup().get()
        val exam = awaitOnMainLooper("exam entry") {
            runQueuedWork()
            val list = planner.findViewById<RecyclerView>(R.id.recycler_view).apply { measure(0, 0); layout(0, 0, 1000, 10000) }
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.value_text).text == "Cardiology mid-term exam" }
        }
        exam.performClick()

        val lobby = Robolectric.buildActivity(LobbyActivity::class.java, shadowOf(planner).nextStartedActivity).setup().get()
        awaitOnMainLooper("lobby") { lobby.findViewById<TextView>(R.id.title_text).text.takeIf { it.isNotEmpty() } }
        assertEquals("20 questions", lobby.findViewById<TextView>(R.id.questions_count_text).text.toString())
        assertEquals("Assigned by Eva Roth", lobby.findViewById<TextView>(R.id.assigner_text).text.toString())
        assertTrue(lobby.findViewById<Button>(R.id.action_button).isEnabled)
        assertEquals("One attempt", lobby.findViewById<TextView>(R.id.attempts_text).text.toString())
    }
}

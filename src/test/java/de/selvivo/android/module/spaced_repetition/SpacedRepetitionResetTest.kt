package de.selvivo.android.module.spaced_repetition

import android.content.Intent
import android.view.View
import android.view.Window
import de.selvivo.android.R
import de.selvivo.android.awaitOnMainLooper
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
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog

/** Spaced repetition: the deck's screen opens the reset screen from its menu, and a confirmed reset closes it. */
@RunWith(RobolectricTestRunner::class)
class SpacedRepetitionResetTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startClean()
        signIn("anna.berger@example.org", "herzkammer42")
        Robolectric.buildActivity(AutoLoginActivity::class.java).setup()
        awaitOnMainLooper("home not started") { runQueuedWork(); shadowOf(app).nextStartedActivity }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theDeckIsResetFromTheSpacedRepetitionScreensMenu() {
        val deck = Robolectric.buildActivity(SpacedRepetitionActivity::class.java, Intent(app, SpacedRepetitionActivity::class.java)).setup().get()
        assertTrue(deck.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.reset_deck)))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SpacedRepetitionResetDeskActivity::class.java.name, intent.component!!.className)
        val reset = Robolectric.buildActivity(SpacedRepetitionResetDeskActivity::class.java, intent).setup().get()

        reset.findViewById<View>(R.id.negative_button).performClick()
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Reset the deck?", shadowOf(confirm).title)
        confirm.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        awaitOnMainLooper("the reset screen stays") { runQueuedWork(); reset.isFinishing.takeIf { it } }
    }
}

package de.selvivo.android.module.autologin

import android.content.Intent
import de.selvivo.android.QueuedWork
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.signIn
import de.selvivo.android.startClean
import de.selvivo.android.app.presentation.authentication.SliderActivity
import de.selvivo.android.module.home.HomeMedActivity
import de.selvivo.android.service.api.ApiService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.stopKoin

/** The start from the launcher activity: a new user goes to the onboarding slider, a stored one home. */
@RunWith(RobolectricTestRunner::class)
class AutoLoginActivityTest {

    private val app get() = RuntimeEnvironment.getApplication() as SelvivoApplication

    @Before
    fun setUp() {
        startClean()
        QueuedWork.queued.clear()
    }

    /** The application starts Koin once a process; Robolectric makes one application a test. */
    @After
    fun tearDown() {
        stopKoin()
    }

    private fun nextStartedActivity(): Intent = awaitOnMainLooper("no activity started") { shadowOf(app).nextStartedActivity }

    @Test
    fun aNewUserIsSentToTheOnboardingSlider() {
        Robolectric.buildActivity(AutoLoginActivity::class.java).setup()

        assertEquals(SliderActivity::class.java.name, nextStartedActivity().component!!.className)
    }

    @Test
    fun aStoredUserIsSignedInAgainAndReachesTheHomeScreen() {
        signIn("anna.berger@example.org", "herzkammer42")

        Robolectric.buildActivity(AutoLoginActivity::class.java).setup()

        // the signed-in start queues the trial check with ApiService; the system would then hand the work over
        // (QueuedWork sees it whichever scheduler JobIntentService, which outlives a test, queues it with)
        val work = awaitOnMainLooper("no job queued") { QueuedWork.queued.lastOrNull { it.action == "checkUserTrialStatus" } }
        assertEquals(ApiService::class.java.name, work.component!!.className)
        val service = Robolectric.buildService(ApiService::class.java).create().get()
        ApiService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
            .invoke(service, Intent(app, ApiService::class.java).setAction("checkUserTrialStatus"))

        assertEquals(HomeMedActivity::class.java.name, nextStartedActivity().component!!.className)
    }
}

package de.selvivo.android.module.autologin

import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import backend.BackendServer
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.core.repository.user.UserRepository
import de.selvivo.android.app.presentation.authentication.SliderActivity
import de.selvivo.android.module.authentication.AuthenticationViewModel
import de.selvivo.android.module.home.HomeMedActivity
import de.selvivo.android.service.api.ApiService
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowStatFs

/** The start from the launcher activity: a new user goes to the onboarding slider, a stored one home. */
@RunWith(RobolectricTestRunner::class)
class AutoLoginActivityTest {

    private val app get() = RuntimeEnvironment.getApplication() as SelvivoApplication

    @Before
    fun setUp() {
        BackendServer.shared().reset()
        // AutoLoginActivity needs 300 MB free
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 shl 20, 1 shl 20, 1 shl 20)
    }

    /** The application starts Koin once a process; Robolectric makes one application a test. */
    @After
    fun tearDown() {
        stopKoin()
    }

    /** Runs the main looper until the app starts an activity (the network calls run on their own threads). */
    private fun nextStartedActivity(): Intent {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no activity started")
    }

    @Test
    fun aNewUserIsSentToTheOnboardingSlider() {
        Robolectric.buildActivity(AutoLoginActivity::class.java).setup()

        assertEquals(SliderActivity::class.java.name, nextStartedActivity().component!!.className)
    }

    @Test
    fun aStoredUserIsSignedInAgainAndReachesTheHomeScreen() {
        val viewModel = AuthenticationViewModel()
        app.appComponent.injectAuthenticationViewModel(viewModel)
        runBlocking {
            (viewModel.userRepository as UserRepository).authenticateUser(
                mutableMapOf("email" to "anna.berger@example.org", "password" to "herzkammer42"), "login/institution/6081.json")
        }

        Robolectric.buildActivity(AutoLoginActivity::class.java).setup()

        // the signed-in start queues the trial check with ApiService; the system would then hand the work over
        val scheduler = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        repeat(400) {
            if (scheduler.allPendingJobs.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        }
        assertEquals(ApiService::class.java.name, scheduler.allPendingJobs.single().service.className)
        val service = Robolectric.buildService(ApiService::class.java).create().get()
        ApiService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
            .invoke(service, Intent(app, ApiService::class.java).setAction("checkUserTrialStatus"))

        assertEquals(HomeMedActivity::class.java.name, nextStartedActivity().component!!.className)
    }
}

package de.selvivo.android.module.home

import android.os.Environment
import android.os.Looper
import android.view.View
import app.home.AssignmentsFragment
import app.home.HomeFragment2
import app.privovan.QbankFragment
import backend.BackendServer
import de.selvivo.android.forgetEarlierTests
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.selvivo.android.R
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.module.autologin.AutoLoginActivity
import de.selvivo.android.module.structure.StructureTabsFragment
import de.selvivo.android.runQueuedWork
import de.selvivo.android.signIn
import home.HomeFragment as ProfileFragment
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
import org.robolectric.shadows.ShadowStatFs

/** The home screen as a stored user's start opens it, with its bottom tabs. */
@RunWith(RobolectricTestRunner::class)
class HomeMedActivityTest {

    @Before
    fun setUp() {
        BackendServer.shared().reset()
        forgetEarlierTests()
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 shl 20, 1 shl 20, 1 shl 20)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Starts the app as a stored user does and returns the home screen it opens. */
    private fun startHome(): HomeMedActivity {
        signIn("anna.berger@example.org", "herzkammer42")
        Robolectric.buildActivity(AutoLoginActivity::class.java).setup()
        val intent = awaitOnMainLooper("home not started") {
            runQueuedWork()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
        assertEquals(HomeMedActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(HomeMedActivity::class.java, intent).setup().get()
    }

    @Test
    fun theStartOpensHomeAndEachTabItsScreen() {
        val home = startHome()
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottom_navigation)

        val screens = listOf(HomeFragment2::class.java, AssignmentsFragment::class.java,
            StructureTabsFragment::class.java, QbankFragment::class.java, ProfileFragment::class.java)
        screens.forEachIndexed { tab, screen ->
            tabs.findViewById<View>(tab).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(screen, home.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.javaClass)
        }
    }
}

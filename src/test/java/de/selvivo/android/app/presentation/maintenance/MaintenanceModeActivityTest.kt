/*
 * Drives an institution sign-on while the back end is switched into maintenance, then checks three
 * things: the app starts the maintenance screen, back leaves that screen open, and its retry
 * button closes it once maintenance is off. The steps must run in this order. The token is fetched
 * before maintenance is set, so only the app's own token login meets the maintenance answer.
 * tearDown turns maintenance off even after a failed assertion, so the shared back end answers
 * normally again.
 */
package de.selvivo.android.app.presentation.maintenance

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import backend.BackendServer
import de.selvivo.android.QueuedWork
import de.selvivo.android.forgetEarlierTests
import de.selvivo.android.R
import de.selvivo.android.app.presentation.authentication.SliderActivity
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.awaitStarted
import de.selvivo.android.module.authentication.SSOLoginActivity
import de.selvivo.android.runApiServiceWork
import de.selvivo.android.runQueuedWork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** The maintenance screen: a 593 from the back end opens it. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceModeActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        BackendServer.shared().reset()
        forgetEarlierTests()
    }

    @After
    fun tearDown() {
        BackendServer.shared().setMaintenance(false)
        stopKoin()
    }

    @Test
    fun aMaintenanceAnswerOpensTheMaintenanceScreenThatBackDoesNotLeaveAndWhoseRetryLeavesItOnceTheBackEndAnswers() {
        val slider = Robolectric.buildActivity(SliderActivity::class.java).setup().get()
        slider.findViewById<View>(R.id.slider_sso_button).performClick()
        // The slider's button only records the intent; awaitStarted returns it, and the sign-on
        // screen is built from it.
        val signOnScreen = Robolectric.buildActivity(SSOLoginActivity::class.java, awaitStarted(SSOLoginActivity::class.java)).setup()
        val signOn = signOnScreen.get()
        // the institution signs the user on; the back end is in maintenance when the app logs in with the token
        val page = URL(BackendServer.shared().baseUrl() + "sso/mobile").openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        page.doOutput = true
        page.outputStream.use { it.write("email=jonas.weber%40example.org&password=nierenbecken7".toByteArray()) }
        val tokenUrl = page.getHeaderField("Location")
        BackendServer.shared().setMaintenance(true)
        val webView = signOn.findViewById<WebView>(R.id.activity_sso_login_web_view)
        // Calls the WebView client's onPageStarted directly with the token URL, as a WebView does
        // when it starts loading that page.
        shadowOf(webView).webViewClient.onPageStarted(webView, tokenUrl, null)
        runApiServiceWork(Intent("ACTION_SSO_LOGIN").putExtra("token", tokenUrl.removePrefix("token://")))

        val maintenance = Robolectric.buildActivity(MaintenanceModeActivity::class.java, awaitStarted(MaintenanceModeActivity::class.java)).setup()
        val screen = maintenance.get()
        assertEquals(app.getString(R.string.try_again), screen.findViewById<TextView>(R.id.button).text)
        screen.onBackPressedDispatcher.onBackPressed()
        // Back must not finish the maintenance screen.
        assertFalse(screen.isFinishing)
        // "Try again" asks for the book list (EP119); once the back end answers again, its answer leaves the screen
        QueuedWork.queued.clear()
        screen.findViewById<View>(R.id.button).performClick()
        awaitOnMainLooper("no retry queued") { QueuedWork.queued.firstOrNull { it.action == "ACTION_GET_BOOK_LIST" } }
        BackendServer.shared().setMaintenance(false)
        // Each pass runs the queued request against the back end, which now answers, until the
        // screen is finishing.
        awaitOnMainLooper("the maintenance screen stays") { runQueuedWork(); screen.takeIf { it.isFinishing } }
        // leaving them unregisters them from the event bus, which outlives the test
        signOnScreen.pause()
        maintenance.pause()
    }
}

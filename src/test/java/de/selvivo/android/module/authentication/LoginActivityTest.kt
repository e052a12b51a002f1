/*
 * Drives the log-in screens with Robolectric against a local back end that is reset before each
 * test. The slider opens LoginActivity or SSOLoginActivity from its own intent. The test fills the
 * form or feeds the web view a token URL, runs the ApiService work by hand and checks which screen
 * starts next. The helpers poll the main looper for started intents, dialogs and toasts instead of
 * sleeping. Koin is stopped after each test so that the next test's application can start it
 * again.
 */
package de.selvivo.android.module.authentication

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import backend.BackendServer
import de.selvivo.android.forgetEarlierTests
import de.selvivo.android.R
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.presentation.authentication.SliderActivity
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.forgetEarlierTests
import de.selvivo.android.module.authentication.logout.LogoutActivity
import de.selvivo.android.module.home.HomeMedActivity
import de.selvivo.android.runApiServiceWork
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** Logging in from the slider: e-mail and password, the errors the back end answers, the institution's sign-on. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    /**
     * This is a getter rather than a stored value, so each use reads the application that
     * Robolectric made for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        BackendServer.shared().reset()
        // Earlier tests' leftovers are cleared as well as the back end, so accounts and
        // failed-attempt counts start fresh.
        forgetEarlierTests()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * This takes the next intent the application started and polls until one appears; the text is
     * the failure message if none does.
     */
    private fun nextStarted(): Intent = awaitOnMainLooper("no activity started") { shadowOf(app).nextStartedActivity }

    /** The signed-in mediator marks the offline check due, then queues the trial check (ApiService.checkUserTrialStatus). */
    private fun awaitTrialCheckQueued() = awaitOnMainLooper("no trial check queued") {
        (app as SelvivoApplication).preferences.isCheckOffline().takeIf { it }
    }

    /** The log-in screen as the slider's "Log in" button opens it. */
    private fun openFromSlider(): LoginActivity {
        val slider = Robolectric.buildActivity(SliderActivity::class.java).setup().get()
        slider.findViewById<View>(R.id.player_pager_button).performClick()
        // The log-in screen is built from the intent that the slider's click started, so it gets
        // exactly the extras the slider put in.
        return Robolectric.buildActivity(LoginActivity::class.java, nextStarted()).setup().get()
    }

    private fun logIn(activity: Activity, email: String, password: String) {
        // The e-mail goes into edit_text and the password into second_edit_text.
        activity.findViewById<EditText>(R.id.edit_text).setText(email)
        activity.findViewById<EditText>(R.id.second_edit_text).setText(password)
        activity.findViewById<View>(R.id.button_one).performClick()
    }

    @Test
    fun aUserLogsInFromTheSliderAndReachesTheHomeScreen() {
        val activity = openFromSlider()
        assertEquals(activity.getString(R.string.login_email_hint), activity.findViewById<EditText>(R.id.edit_text).hint)

        logIn(activity, "anna.berger@example.org", "herzkammer42")
        // The log-in request itself needs no manual step. The test waits until the offline flag is
        // set and only then runs the trial check, whose answer starts the home screen.
        awaitTrialCheckQueued()
        // runApiServiceWork hands the intent straight to ApiService, in place of the system
        // running the queued job.
        runApiServiceWork(Intent("checkUserTrialStatus"))

        // component!! requires the started intent to be explicit, and its class name is compared
        // as a string.
        assertEquals(HomeMedActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun aWrongPasswordAndAnEmptyFieldGetTheErrorDialog() {
        val activity = openFromSlider()
        // A wrong password and an empty password share one screen, and each must produce the same
        // authentication message.
        for ((email, password) in listOf("jonas.weber@example.org" to "nierenbecken8", "jonas.weber@example.org" to "")) {
            logIn(activity, email, password)
            // ProgressDialog subclasses AlertDialog, so it is excluded to skip the spinner shown
            // during the request. A dismissed dialog also fails the isShowing test.
            val dialog = awaitOnMainLooper("no error dialog") { (ShadowDialog.getLatestDialog() as AlertDialog?)?.takeIf { it.isShowing && it !is ProgressDialog } }
            assertEquals(activity.getString(R.string.error_message_authentication), shadowOf(dialog).message)
            // Dismissing the dialog makes the next round wait for a new one, because
            // getLatestDialog would otherwise keep returning this one.
            dialog.dismiss()
        }
    }

    @Test
    fun aBlockedUserIsToldAndTooManyAttemptsEndInTheCaptchaThatCannotBeShown() {
        val activity = openFromSlider()
        logIn(activity, "lena.vogt@example.org", "leberlappen3")
        // A blocked account is answered with a toast carrying the subscription message, not with a
        // dialog.
        assertEquals(activity.getString(R.string.error_subscription), awaitOnMainLooper("no toast") { ShadowToast.getTextOfLatestToast() })

        // the stand-in locks the address after five wrong passwords; the captcha stand-in is not connected
        repeat(6) {
            logIn(activity, "tim.kraus@example.org", "wrong1234")
            awaitOnMainLooper<Any>("no answer") {
                // Each attempt ends either in a dialog, which is dismissed, or in a started
                // activity. The activity is only peeked at, so that nextStarted can still take it
                // afterwards.
                ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.also { it.dismiss() } ?: shadowOf(app).peekNextStartedActivity()
            }
        }
        // After the sixth wrong attempt, the started activity must be LogoutActivity.
        assertEquals(LogoutActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun theForgottenPasswordPageOpensFromTheLogInScreen() {
        val activity = openFromSlider()
        // label_text is the forgotten-password link on the log-in screen.
        activity.findViewById<View>(R.id.label_text).performClick()

        val page = Robolectric.buildActivity(ForgotPasswordActivity::class.java, nextStarted()).setup().get()
        // The URL is compared literally, including its language path segment.
        assertEquals("https://portal.example/en/auth/password/forgotten", shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun theInstitutionsSignOnTokenSignsTheUserIn() {
        val slider = Robolectric.buildActivity(SliderActivity::class.java).setup().get()
        slider.findViewById<View>(R.id.slider_sso_button).performClick()
        // The controller is kept, not just the activity, so that the test can pause the screen at
        // the end.
        val screen = Robolectric.buildActivity(SSOLoginActivity::class.java, nextStarted()).setup()
        val activity = screen.get()
        val webView = activity.findViewById<WebView>(R.id.activity_sso_login_web_view)
        // Before any sign-on, the web view has loaded the configured external base URL.
        assertEquals(activity.getString(R.string.sso_mobile_external_base_url), shadowOf(webView).lastLoadedUrl)

        // the institution's page (served by the stand-in) signs the user on and sends the web view to token://
        val page = URL(BackendServer.shared().baseUrl() + "sso/mobile").openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        page.doOutput = true
        page.outputStream.use { it.write("email=jonas.weber%40example.org&password=nierenbecken7".toByteArray()) }
        val tokenUrl = page.getHeaderField("Location")
        shadowOf(webView).webViewClient.onPageStarted(webView, tokenUrl, null)
        // ApiService.ssoLogin, then the trial check of the signed-in mediator
        runApiServiceWork(Intent("ACTION_SSO_LOGIN").putExtra("token", tokenUrl.removePrefix("token://")))
        // The flag is awaited only after the SSO log-in work has run, because that work signs the
        // user in.
        awaitTrialCheckQueued()
        runApiServiceWork(Intent("checkUserTrialStatus"))

        assertEquals(HomeMedActivity::class.java.name, nextStarted().component!!.className)
        // leaving it unregisters it from the event bus, which outlives the test
        screen.pause()
    }
}

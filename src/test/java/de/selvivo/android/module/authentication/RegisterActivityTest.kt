/*
 * Drives registration and the confirmation mail flow with Robolectric, starting each test clean
 * and stopping Koin afterwards. register opens the form from the slider's button, checks its
 * hints, types and submits. shownMessage reads whichever alert dialog kind is showing. Further
 * tests confirm an address through the mailed link, resend the confirmation mail from the verify
 * screen and post a log-in straight to ApiService, catching its LoginEvent on EventBus. Screens
 * that register with the event bus are paused before the test ends.
 */
package de.selvivo.android.module.authentication

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import backend.BackendServer
import de.selvivo.android.startClean
import de.selvivo.android.R
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.presentation.authentication.SliderActivity
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.module.autologin.AutoLoginActivity
import de.selvivo.android.module.home.HomeMedActivity
import de.selvivo.android.runApiServiceWork
import de.selvivo.android.service.response.ResponseStatusCode
import de.selvivo.android.signIn
import events.LoginEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** Registering from the slider, and the confirmation mail asked for again. */
@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {

    /**
     * The getter reads the application of the current test each time.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startClean()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun shownMessage(): CharSequence = awaitOnMainLooper("no dialog") {
        // Both the platform and the AppCompat AlertDialog can appear here. The platform one
        // exposes its message through its shadow; the AppCompat one only through the TextView with
        // android.R.id.message. ProgressDialog is skipped so the spinner is never read as the
        // answer.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !is ProgressDialog }?.let {
            (it as? AlertDialog)?.let { d -> shadowOf(d).message } ?: (it as androidx.appcompat.app.AlertDialog)
                .findViewById<android.widget.TextView>(android.R.id.message)!!.text
        }
    }

    /** The registration form as the slider's "Create an account" button opens it, filled in and sent. */
    private fun register(email: String, password: String): RegisterActivity {
        val slider = Robolectric.buildActivity(SliderActivity::class.java).setup().get()
        slider.findViewById<View>(R.id.slider_register_button).performClick()
        // The form is built from the intent that the slider's button started.
        val activity = Robolectric.buildActivity(RegisterActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The hints are checked before typing, while the fields are still empty.
        assertEquals(activity.getString(R.string.login_email_hint), activity.findViewById<EditText>(R.id.email_text).hint)
        assertEquals(activity.getString(R.string.login_password_hint), activity.findViewById<EditText>(R.id.password_text).hint)
        activity.findViewById<EditText>(R.id.email_text).setText(email)
        activity.findViewById<EditText>(R.id.password_text).setText(password)
        activity.findViewById<View>(R.id.button_one).performClick()
        return activity
    }

    @Test
    fun aNewEmailRegistersFromTheSliderAndSignsInOnceConfirmed() {
        register("clara.neumann@example.org", "schulter2024")
        // the white-label mediator has no confirmation screen: its hook throws by design, and the app's crash
        // handler (which would end the process) hears of it
        var crash: Throwable? = null
        // The default handler is replaced, so the exception raised on the main looper lands in
        // crash, and the next line polls until it is set.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        val error = awaitOnMainLooper("no answer") { crash }
        // The exact class is compared, so a subclass would fail.
        assertEquals(IllegalAccessError::class.java, error.javaClass)
        assertEquals("Medical White Label has no Confirmation Screen.", error.message)

        // the link from the confirmation mail confirms the address; the app's next start keeps the new user
        val link = BackendServer.shared().lastConfirmationLink("clara.neumann@example.org")
        // Opening the link from the last mail must answer 200, which confirms the address on the
        // server.
        assertEquals(200, (URL(link).openConnection() as HttpURLConnection).responseCode)
        Robolectric.buildActivity(AutoLoginActivity::class.java).setup()
        // The start is done when the offline check is due; only then is the trial check run by
        // hand.
        awaitOnMainLooper("no trial check queued") { (app as SelvivoApplication).preferences.isCheckOffline().takeIf { it } }
        runApiServiceWork(Intent("checkUserTrialStatus"))
        assertEquals(HomeMedActivity::class.java.name, awaitOnMainLooper("no home") { shadowOf(app).nextStartedActivity }.component!!.className)
    }

    @Test
    fun anEmailInUseGetsTheRegistrationMessageAndTheAccountStaysAsItWas() {
        val activity = register("jonas.weber@example.org", "anderes2024")
        // An address already in use gets the registration error text in a dialog.
        assertEquals(activity.getString(R.string.error_message_registration), shownMessage())
        // The old password must still sign in, which shows the failed registration changed
        // nothing.
        assertEquals(ResponseStatusCode.SUCCESSFUL_AUTHENTICATION, signIn("jonas.weber@example.org", "nierenbecken7"))
    }

    @Test
    fun anUnconfirmedUserAsksForTheConfirmationMailAgain() {
        signIn("tim.kraus@example.org", "milzkapsel9")
        // The link from the existing mail is kept, so that a resend can be told apart by a
        // different link.
        val before = BackendServer.shared().lastConfirmationLink("tim.kraus@example.org")
        // the sign-in step that the confirm hook opens after a registration (MedicalConfirmAccountActivity, LoginFragment)
        val extras = Intent().putExtra("EXTRA_SOURCE", "register.json")
            .putExtra("EXTRA_EMAIL", "tim.kraus@example.org").putExtra("EXTRA_PASSWORD", "milzkapsel9")
        // setClass makes the intent explicit for this activity. The extras carry the source name
        // and the credentials the screen would receive.
        val confirm = Robolectric.buildActivity(MedicalConfirmAccountActivity::class.java, extras.setClass(app, MedicalConfirmAccountActivity::class.java)).setup()
        confirm.get().findViewById<View>(R.id.scroll_form_item_option).performClick()
        // The verify screen is built from whatever the option tap started.
        val verify = Robolectric.buildActivity(VerifyEmailOptionsActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = verify.get()

        activity.findViewById<View>(R.id.second_button).performClick()
        // The resend is run by hand, with the address under the extra key Email.
        runApiServiceWork(Intent("resendEmailAddress").putExtra("Email", "tim.kraus@example.org"))

        // The success message is formatted with the address it was sent to.
        assertEquals(activity.getString(R.string.verify_email_success, "tim.kraus@example.org"), shownMessage())
        assertNotEquals(before, BackendServer.shared().lastConfirmationLink("tim.kraus@example.org"))
        // leaving them unregisters their fragments from the event bus, which outlives the test
        confirm.pause()
        // Both controllers are paused, so their fragments stop receiving events from later tests.
        verify.pause()
    }

    @Test
    fun theConfirmStepsLogInSendsTheEmailAndPasswordWithoutASession() {
        // the log-in that the confirmation step (LoginFragment) asks ApiService for, with no session cookie yet
        var answer: LoginEvent? = null
        // An anonymous object with a @Subscribe method receives the LoginEvent, and the captured
        // var is what the wait polls.
        val subscriber = object { @Subscribe fun onLogin(event: LoginEvent) { answer = event } }
        EventBus.getDefault().register(subscriber)
        try {
            runApiServiceWork(Intent("ACTION_LOGIN").putExtra("Email", "anna.berger@example.org").putExtra("Password", "herzkammer42"))
            assertTrue(awaitOnMainLooper("no log-in answer") { answer }.isSuccessful)
        } finally {
            // Unregistering in finally runs even when the wait fails, so no later test delivers
            // events to this subscriber.
            EventBus.getDefault().unregister(subscriber)
        }
    }
}

package settings

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.preference.Preference
import android.preference.SwitchPreference
import android.view.View
import android.webkit.WebView
import android.widget.ListView
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.selvivo.android.R
import de.selvivo.android.app.presentation.home.SettingsActivity
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.awaitStarted
import de.selvivo.android.startClean
import de.selvivo.android.module.autologin.AutoLoginActivity
import de.selvivo.android.module.home.HomeMedActivity
import de.selvivo.android.module.settings.SettingsContainerActivity
import de.selvivo.android.module.settings.WebViewActivity
import de.selvivo.android.runQueuedWork
import de.selvivo.android.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Settings, opened from the profile tab: e-mail reminders, the app language, the legal pages and the feedback mail. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {

    /**
     * Robolectric's application for the current test, used for preferences, shadows and lifecycle
     * callbacks.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Each test then signs in itself where it needs a session.
        startClean()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * setup drives the built activity through create, start and resume, so its views exist when
     * the test reads them.
     */
    private fun <T : Activity> open(screen: Class<T>): T = Robolectric.buildActivity(screen, awaitStarted(screen)).setup().get()

    /** Reads (no state) or writes the user's e-mail reminders on the back end, in the app's session. */
    private fun reminders(state: Boolean? = null): String {
        // Everything after the first tab is taken as the session id; a value with no tab is used
        // whole, and !! fails the test when no sid was saved.
        val session = app.getSharedPreferences("selvivo_cookies", 0).getString("sid", null)!!.substringAfter('\t')
        val connection = URL(BackendServer.shared().baseUrl() + "api/en/v1/android/user-spaced-repetition-remind-notification")
            .openConnection() as HttpURLConnection
        connection.setRequestProperty("Cookie", "sid=$session")
        // Without a state this is a GET reading the setting; with one it is a PUT whose body is,
        // for example, {"state":false}.
        if (state != null) {
            connection.requestMethod = "PUT"
            connection.doOutput = true
            connection.outputStream.use { it.write("{\"state\":$state}".toByteArray()) }
        }
        // Reading inputStream sends the request; a status of 400 or more makes it throw, which
        // fails the test.
        return connection.inputStream.reader().readText()
    }

    /**
     * Walks the adapter's items rather than the visible rows, so preferences off screen are found
     * too; first throws when no key matches.
     */
    private fun preference(settings: Activity, key: String): Preference =
        settings.findViewById<ListView>(android.R.id.list).adapter.let { a -> (0 until a.count).map { a.getItem(it) as Preference } }
            .first { it.key == key }

    private fun click(settings: Activity, key: String) {
        val list = settings.findViewById<ListView>(android.R.id.list)
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as Preference).key == key }
        // Clicking with a newly built row view sets off the preference's click handling as a tap
        // would.
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        // Runs what the click posted to the main looper before the test checks results.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The next activity the app creates (a screen that recreates itself comes back as a new one). */
    private fun nextCreated(): () -> Activity? {
        // Each created activity overwrites the last one, so the reader returns the most recent.
        var created: Activity? = null
        (app as Application).registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { created = activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        // Returns a reader, so the caller registers before an action and reads after it.
        return { created }
    }

    private fun openSettingsSignedIn(): SettingsActivity {
        signIn("anna.berger@example.org", "herzkammer42")
        return Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
    }

    @Test
    fun aUserSwitchesRemindersChangesTheLanguageOpensALegalPageAndPreparesFeedback() {
        signIn("anna.berger@example.org", "herzkammer42")
        Robolectric.buildActivity(AutoLoginActivity::class.java).setup()
        // Auto login starts home asynchronously; peek leaves the started intent in place for
        // awaitStarted in open.
        awaitOnMainLooper("home not started") { runQueuedWork(); shadowOf(app).peekNextStartedActivity() }
        val home = open(HomeMedActivity::class.java)
        // The item with id 4 is clicked and the looper idled, so the tab's screen is shown before
        // its avatar badge is clicked.
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<View>(4).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.recycler_avatar_badge).performClick()
        val settings = open(SettingsActivity::class.java)

        click(settings, "enabled_srr_email_notifications")
        // The change reaches the server asynchronously, so the test polls until the server's
        // answer contains false.
        awaitOnMainLooper("the reminders were not switched off on the server") { reminders().takeIf { it.contains("false") } }

        click(settings, "button_data_privacy_policy")
        val page = open(WebViewActivity::class.java)
        assertEquals("https://legal.example/privacy", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("Selvivo", page.supportActionBar!!.title)

        click(settings, "button_feedback")
        open(SettingsContainerActivity::class.java)
        // The started intent carries the mail intent in EXTRA_INTENT; that inner intent is
        // checked.
        val mail = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals(listOf("feedback@learning.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())

        // Registered before the language click, because choosing a language rebuilds the settings
        // screen as a new activity.
        val recreated = nextCreated()
        click(settings, "switch_language")
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        shadowOf(Looper.getMainLooper()).idle()
        // The rebuilt screen carries the new language, not the old settings object.
        val german = recreated() as SettingsActivity
        assertEquals("Einstellungen", german.supportActionBar!!.title)
        assertEquals("Deutsch", preference(german, "switch_language").summary)
        assertEquals("Abmelden", preference(german, "user_logout").title)
    }

    @Test
    fun theReminderSwitchFollowsTheServerAndTrackingOffDisablesTheQuestionOfTheDay() {
        signIn("anna.berger@example.org", "herzkammer42")
        // Turned off on the server before the screen opens, so an unchecked switch can only come
        // from the server's state.
        reminders(false) // switched off elsewhere (on the web)
        var settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The server's state arrives asynchronously, so the test waits until the switch is
        // unchecked.
        awaitOnMainLooper("the switch does not show the server's state") {
            (preference(settings, "enabled_srr_email_notifications") as SwitchPreference).takeIf { !it.isChecked }
        }

        // Turning tracking off must disable the question-of-the-day preference at once and again
        // on a newly built screen, so the choice is stored, not only shown.
        click(settings, "enabled_tracking")
        assertFalse(preference(settings, "enabled_qotd_notifications").isEnabled)
        settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertFalse((preference(settings, "enabled_tracking") as SwitchPreference).isChecked)
        assertFalse(preference(settings, "enabled_qotd_notifications").isEnabled)
    }

    @Test
    fun aLegalPageLoadsItsLinksInPlaceAndAClosingLinkClosesIt() {
        signIn("anna.berger@example.org", "herzkammer42")
        val page = Robolectric.buildActivity(WebViewActivity::class.java,
            WebViewActivity.createIntent(app, "https://legal.example/terms", "Terms")).setup().get()
        val web = page.findViewById<WebView>(R.id.webView)

        // true means the page handles the link itself by loading it into the same WebView.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://legal.example/imprint"))
        assertEquals("https://legal.example/imprint", shadowOf(web).lastLoadedUrl)
        // The subtitle shows the loaded page's scheme and host.
        assertEquals("https://legal.example", page.supportActionBar!!.subtitle)
        // The closing link finishes the activity instead of loading a page.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://legal.example/close-webview")
        assertTrue(page.isFinishing)
    }
}

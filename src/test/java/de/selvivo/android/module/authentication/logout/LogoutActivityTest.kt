/*
 * Checks the log-out paths with Robolectric against the reset local back end. mediator reaches the
 * object that screens use through the app's injection graph. userStateStatus asks the server
 * whether a session cookie is still valid. Three paths are covered: a log-out from Settings that
 * must end the server session, a 401 from the trial check that starts LogoutActivity with
 * invalidate_session, and a last server login fifteen days old that forces a log-out with a
 * warning on the slider.
 */
package de.selvivo.android.module.authentication.logout

import android.app.AlertDialog
import android.content.Intent
import backend.BackendServer
import de.selvivo.android.forgetEarlierTests
import de.selvivo.android.R
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.core.repository.user.UserRepository
import app.di.factories.RealmConfigurator
import de.selvivo.android.app.presentation.authentication.SliderActivity
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.awaitStarted
import de.selvivo.android.model.User
import de.selvivo.android.module.authentication.AuthenticationViewModel
import de.selvivo.android.runApiServiceWork
import de.selvivo.android.service.api.ApiService
import de.selvivo.android.signIn
import io.realm.Realm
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
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import java.util.concurrent.TimeUnit

/** Logging out: from Settings, on a 401 and when the last log-in on the server is too old. */
@RunWith(RobolectricTestRunner::class)
class LogoutActivityTest {

    /**
     * The cast gives access to appComponent and preferences.
     */
    private val app get() = RuntimeEnvironment.getApplication() as SelvivoApplication

    @Before
    fun setUp() {
        BackendServer.shared().reset()
        forgetEarlierTests()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The mediator that the app's screens (Settings' log-out among them) are handed. */
    private fun mediator() = AuthenticationViewModel().let {
        // A new view model is injected only to reach the mediator that the graph hands out. The
        // cast exposes moduleMediator.
        app.appComponent.injectAuthenticationViewModel(it)
        (it.userRepository as UserRepository).moduleMediator
    }

    private fun userStateStatus(sessionCookie: String): Int {
        val connection = URL(BackendServer.shared().baseUrl() + "api/en/v1/android/user.json").openConnection() as HttpURLConnection
        // The server reads the session from a cookie named sid, so a status of 200 means the
        // session is still live and 401 means it has ended.
        connection.setRequestProperty("Cookie", "sid=$sessionCookie")
        return connection.responseCode
    }

    @Test
    fun aUserLogsOutFromSettingsAndTheSessionEndsOnTheServerToo() {
        signIn("anna.berger@example.org", "herzkammer42")
        // The stored cookie string holds tab-separated fields, and the session id is everything
        // after the first tab.
        val session = app.getSharedPreferences("selvivo_cookies", 0).getString("sid", null)!!.substringAfter('\t')
        assertEquals(200, userStateStatus(session))

        // Settings' "user_logout" (LogoutClickListener) asks the mediator for the log-out screen
        mediator().setInForeground(false)
        // awaitStarted returns the intent that started LogoutActivity, and the screen is built
        // from it.
        Robolectric.buildActivity(LogoutActivity::class.java, awaitStarted(LogoutActivity::class.java)).setup()

        awaitStarted(SliderActivity::class.java)
        // The same session must now be refused, which proves the log-out reached the server.
        assertEquals(401, userStateStatus(session))
    }

    @Test
    fun aSessionEndedOnTheServerAndALastLogInFifteenDaysAgoLogTheUserOut() {
        signIn("anna.berger@example.org", "herzkammer42")
        BackendServer.shared().endSessions("anna.berger@example.org")
        // With the sessions ended on the server, the trial check is queued and then run, and its
        // 401 answer starts LogoutActivity.
        ApiService.checkUserTrialStatus(app)
        runApiServiceWork(Intent("checkUserTrialStatus"))
        val onUnauthorized = awaitStarted(LogoutActivity::class.java)
        // This path marks the session to be invalidated, unlike the Settings path.
        assertTrue(onUnauthorized.getBooleanExtra("invalidate_session", false))
        Robolectric.buildActivity(LogoutActivity::class.java, onUnauthorized).setup()
        awaitStarted(SliderActivity::class.java)

        signIn("anna.berger@example.org", "herzkammer42")
        // The Realm is configured for this user's uid before the default instance is opened, so
        // the write reaches that user's record.
        RealmConfigurator.configure(app.preferences.getUserUid())
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { it.where(User::class.java).findFirst()!!.setLastServerLoginDate(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(15))) }
        }
        // Setting the flag makes the next screen run the last-login check.
        app.preferences.setCheckOffline(true)
        // the next screen the user comes back to checks the last log-in
        Robolectric.buildActivity(SliderActivity::class.java).setup()
        // A last login fifteen days old starts LogoutActivity again.
        val forced = awaitStarted(LogoutActivity::class.java)
        Robolectric.buildActivity(LogoutActivity::class.java, forced).setup()

        Robolectric.buildActivity(SliderActivity::class.java, awaitStarted(SliderActivity::class.java)).setup()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The slider that the log-out leads to must show the forced log-out warning.
        assertEquals(app.getString(R.string.activity_slides_forced_logout_warning), shadowOf(dialog).message)
    }
}

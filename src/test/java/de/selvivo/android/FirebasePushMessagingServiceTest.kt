/*
 * Drives the push messaging service with intents built the way Play services sends them, against a
 * back end reset before each test and a user signed in on it. Messages are checked through the
 * notifications the shadowed NotificationManager holds, and their tap intents are followed through
 * the auto-login and home screens to the screen they end on. Token handling is checked through
 * what the back end has stored for the signed-in user. The test polls that with awaitOnMainLooper,
 * because the network calls run on their own threads.
 */
package de.selvivo.android

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.core.os.bundleOf
import app.home.HomeFragment
import backend.BackendServer
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import de.selvivo.android.module.autologin.AutoLoginActivity
import de.selvivo.android.module.home.HomeMedActivity
import de.selvivo.android.module.qbank.QOTDWebviewActivity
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

/** Push: a message shows its notification, whose tap starts the app on the question of the day; tokens reach the back end. */
@RunWith(RobolectricTestRunner::class)
class FirebasePushMessagingServiceTest {

    private val email = "anna.berger@example.org"

    @Before
    fun setUp() {
        // Sign-in has to come after this line, because startClean resets the back end's state.
        startClean()
        signIn(email, "herzkammer42")
    }

    @After
    fun tearDown() {
        // Each test gets a new application, which starts Koin again, so the Koin started for this
        // test is stopped here.
        stopKoin()
    }

    /** Starts the service with an intent as Play services would. */
    private fun deliver(action: String, vararg extras: Pair<String, String>) =
        Robolectric.buildService(FirebasePushMessagingService::class.java, Intent(action).putExtras(bundleOf(*extras)))
            .create().startCommand(0, 1).get()

    @Test
    fun aMessageShowsItsNotificationWhoseTapOpensTheQuestionOfTheDay() {
        val app = RuntimeEnvironment.getApplication()
        // This is a data-only message: it has no notification title or body, only a deeplink
        // entity.
        deliver(FirebaseMessagingService.ACTION_MESSAGING_EVENT, "deeplink.entity" to "qotd")
        deliver(FirebaseMessagingService.ACTION_MESSAGING_EVENT, "gcm.notification.title" to "Question of the day",
            "gcm.notification.body" to "Today's question is waiting.", "deeplink.entity" to "qotd")

        // the data-only message shows nothing
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Default", notification.channelId)
        assertEquals("Question of the day", notification.extras.getString(Notification.EXTRA_TITLE))

        // The content intent is a PendingIntent, and its shadow returns the intent it wraps. That
        // intent targets AutoLoginActivity, so a tap starts the app through the stored user's
        // login.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(AutoLoginActivity::class.java.name, tap.component!!.className)
        Robolectric.buildActivity(AutoLoginActivity::class.java, tap).setup()
        // Auto-login queues its work with ApiService, so each poll runs that work before reading
        // the next started screen.
        val home = awaitOnMainLooper("home not started") { runQueuedWork(); shadowOf(app).nextStartedActivity }
        assertEquals(HomeMedActivity::class.java.name, home.component!!.className)
        Robolectric.buildActivity(HomeMedActivity::class.java, home).setup()
        // Each poll pops one started intent and drops it unless it opens the question-of-the-day
        // screen, so any screens the home screen starts first are passed over.
        val page = awaitOnMainLooper("question of the day not opened") {
            runQueuedWork()
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == QOTDWebviewActivity::class.java.name }
        }
        // The expected page is the back end's base URL plus the question path for today's date,
        // formatted yyyy-MM-dd by HomeFragment.
        assertEquals(BackendServer.shared().baseUrl() + "api/en/v2/android/qotd/" + HomeFragment.formatDate("yyyy-MM-dd"),
            page.getStringExtra("extra_qotd_url"))
    }

    @Test
    fun theTapOnTheLatestNotificationCarriesTheLatestMessagesDeeplink() {
        val app = RuntimeEnvironment.getApplication()
        deliver(FirebaseMessagingService.ACTION_MESSAGING_EVENT, "gcm.notification.title" to "Question of the day",
            "gcm.notification.body" to "Today's question is waiting.", "deeplink.entity" to "qotd")
        deliver(FirebaseMessagingService.ACTION_MESSAGING_EVENT, "gcm.notification.title" to "Spaced repetition",
            "gcm.notification.body" to "Five cards are due.", "deeplink.entity" to "srr", "link" to "spaced-repetition")

        // The test expects the last notification in the shadow's list to belong to the second
        // message. Its tap intent must carry that message's own deeplink entity, not the first
        // message's.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        assertEquals("Spaced repetition", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("srr", shadowOf(notification.contentIntent).savedIntent.getStringExtra("deeplink.entity"))
    }

    @Test
    fun theTokenIsRegisteredRenewedAndRemoved() {
        // The service is started only to reach its notificationsDataSource; no message or token
        // comes with this intent.
        val service = deliver("")
        service.notificationsDataSource.fetchFcmToken()
        // Task.result does not wait, so the token task has to be complete at this point.
        val token = FirebaseMessaging.getInstance().token.result
        // The all() call gives true once both of the user's lists, for keys 1 and 2, hold exactly
        // this token. takeIf turns false into null, so awaitOnMainLooper idles and polls again, up
        // to 400 rounds of 50 ms, before it fails.
        awaitOnMainLooper("token not registered") {
            (1..2).all { BackendServer.shared().pushTokens(email, it) == listOf(token) }.takeIf { it }
        }

        // A new-token event must replace the stored token: each list has to hold the renewed token
        // alone.
        deliver(FirebaseMessagingService.ACTION_NEW_TOKEN, "token" to "renewed-token")
        awaitOnMainLooper("new token not sent") {
            (1..2).all { BackendServer.shared().pushTokens(email, it) == listOf("renewed-token") }.takeIf { it }
        }

        // Removal counts as done only when both of the user's lists are empty.
        service.notificationsDataSource.deleteAllSubscriptions(service)
        awaitOnMainLooper("subscriptions not removed") {
            (1..2).all { BackendServer.shared().pushTokens(email, it).isEmpty() }.takeIf { it }
        }
    }
}

package de.selvivo.android

import android.app.Activity
import android.app.job.JobInfo
import android.app.job.JobWorkItem
import android.accounts.Account
import android.content.Intent
import android.content.SyncResult
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.time.Duration
import org.robolectric.shadows.ShadowStatFs
import backend.BackendServer
import android.os.Environment
import android.webkit.CookieManager
import androidx.core.app.JobIntentService
import de.selvivo.android.config.sync.GenericAccountService
import org.greenrobot.eventbus.EventBus
import selvivo.sync.SelvivoSyncAdapter
import selvivo.sync.SyncService
import de.selvivo.android.service.api.ApiService
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import de.selvivo.android.module.autologin.AutoLoginActivity
import de.selvivo.android.module.home.HomeMedActivity
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowJobScheduler
import de.selvivo.android.app.core.repository.user.UserRepository
import de.selvivo.android.module.authentication.AuthenticationViewModel
import de.selvivo.android.service.response.ResponseStatusCode
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** Signs a user in as the login screen does: through the UserRepository that the app's component hands out. */
fun signIn(email: String, password: String): ResponseStatusCode {
    val viewModel = AuthenticationViewModel()
    SelvivoApplication.getInstance().appComponent.injectAuthenticationViewModel(viewModel)
    return runBlocking {
        (viewModel.userRepository as UserRepository).authenticateUser(
            mutableMapOf("email" to email, "password" to password), "login/institution/6081.json")
    }
}

/** Runs the main looper until [value] gives something (the network calls run on their own threads). */
fun <T : Any> awaitOnMainLooper(what: String, value: () -> T?): T {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(50)
    }
    throw AssertionError(what)
}

/** The text view reading [text] as the user sees it on [activity]'s screen laid out: shown, with a size, in sight. */
fun inSight(activity: Activity, text: String): TextView = awaitOnMainLooper("$text not in sight") {
    runQueuedWork()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull {
        it is TextView && it.text.toString() == text && it.isSeen()
    } as TextView?
}

/** [view] as the user sees it laid out: shown, with a size, in sight. */
fun <V : View> inSight(view: V): V = awaitOnMainLooper("${view.resources.getResourceEntryName(view.id)} not in sight") {
    runQueuedWork()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    view.takeIf { it.isSeen() }
}

/** Shown, with a size, and its rectangle in sight as laid out. */
fun View.isSeen() = isShown && width > 0 && height > 0 && getGlobalVisibleRect(Rect())

/**
 * Hands ApiService (a JobIntentService) the [work] that the app's call queued, as the system would, without the
 * [QueuedWork] shadow: the test names the work (the action and extras of that call).
 */
fun runApiServiceWork(work: Intent) {
    val app = RuntimeEnvironment.getApplication()
    val service = Robolectric.buildService(ApiService::class.java).create().get()
    ApiService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
        .invoke(service, work.setClass(app, ApiService::class.java))
}

/**
 * Keeps the work that the app queues with its JobIntentService (ApiService), which Robolectric's JobScheduler
 * drops; [runQueuedWork] hands it to the service as the system would. Every test has it (robolectric.properties):
 * the scheduler outlives a test, so a shadow taken by some tests only would depend on the order they run in.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class QueuedWork : ShadowJobScheduler.ShadowJobSchedulerImpl() {
    @Implementation
    override fun enqueue(job: JobInfo, work: JobWorkItem): Int {
        queued.add(work.intent)
        return super.enqueue(job, work)
    }

    companion object {
        /** Work a test left unrun goes with it ([forgetEarlierTests]), or the next test would run it under its own user. */
        val queued = mutableListOf<Intent>()
    }
}

/** Runs the ApiService work queued so far (and what it queues in turn), then the main looper. */
fun runQueuedWork() {
    val service = Robolectric.buildService(ApiService::class.java).create().get()
    val handle = ApiService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
    while (QueuedWork.queued.isNotEmpty()) handle.invoke(service, QueuedWork.queued.removeAt(0))
    shadowOf(Looper.getMainLooper()).idle()
}

/** The next started screen of this class (others are passed over); with [runWork], ApiService's queued work runs meanwhile. */
fun awaitStarted(screen: Class<*>, runWork: Boolean = false): Intent = awaitOnMainLooper(screen.simpleName + " not started") {
    if (runWork) runQueuedWork()
    generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        .firstOrNull { it.component?.className == screen.name }
}

/** What a web view shows at [url] (with the cookies the app gave the web views, spaces encoded as it does), redirects followed. */
fun browse(url: String): String {
    val c = URL(url.substringBefore('#').replace(" ", "%20")).openConnection() as HttpURLConnection
    c.instanceFollowRedirects = false
    c.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url))
    return c.getHeaderField("Location")?.let { browse(it) } ?: (c.errorStream ?: c.inputStream).reader().readText()
}

/** A stored user's start (AutoLoginActivity), then the home screen it fires, set up. */
fun startAtHome(): ActivityController<HomeMedActivity> {
    Robolectric.buildActivity(AutoLoginActivity::class.java).setup()
    return Robolectric.buildActivity(HomeMedActivity::class.java, awaitStarted(HomeMedActivity::class.java, runWork = true)).setup()
}

/**
 * Robolectric's TabHost looks its TabWidget up in the activity, where a fragment's view is not yet when the fragment
 * sets up its tabs (the Library tab); these let the framework's own TabHost and TabSpec run (robolectric.properties).
 */
@Implements(android.widget.TabHost::class)
class FrameworkTabHostShadow : org.robolectric.shadows.ShadowViewGroup()

@Implements(android.widget.TabHost.TabSpec::class)
class FrameworkTabSpecShadow

/**
 * Drops what earlier tests left in the process that Robolectric does not reset: EventBus's sticky events (a 401 or
 * maintenance event would reach this test's screens), the ApiService work they left unrun ([QueuedWork], which
 * Robolectric calls no resetter of), JobIntentService's work queues, which stay bound to the
 * application of the test that first queued work, and the Koin that Compose screens find. Call it after the back end's
 * reset.
 */
fun forgetEarlierTests() {
    // an earlier test's requests still under way are refused by the back end's reset (401) and post their sticky
    // events shortly after; let them arrive, then drop them
    Thread.sleep(500)
    EventBus.getDefault().removeAllStickyEvents()
    QueuedWork.queued.clear()
    JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer").apply { isAccessible = true }
        .let { (it.get(null) as MutableMap<*, *>).clear() }
    // Koin's Compose locals keep the Koin they first met as their default, a stopped one in a later test: they look
    // it up again
    for (name in listOf("LocalKoinApplication", "LocalKoinScope")) {
        val local = Class.forName("org.koin.compose.KoinApplicationKt").getDeclaredField(name).apply { isAccessible = true }.get(null)
        val lookUp = Class.forName("org.koin.compose.KoinApplicationKt\$$name\$1").getField("INSTANCE").apply { isAccessible = true }.get(null)
        val holder = Class.forName("androidx.compose.runtime.LazyValueHolder").getConstructor(Function0::class.java).newInstance(lookUp)
        androidx.compose.runtime.CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }.set(local, holder)
    }
}

/**
 * A test's clean start: the back end's state reset, what earlier tests left forgotten ([forgetEarlierTests]) and room on
 * the device (the app's start checks the free space).
 */
fun startClean() {
    BackendServer.shared().reset()
    forgetEarlierTests()
    ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 shl 20, 1 shl 20, 1 shl 20)
}

/**
 * Runs the app's sync as the system does once one is requested: binds the sync service, whose adapter pushes what
 * the store holds, hands the ApiService work it queued to the service (tests take [QueuedWork]) and waits until
 * every push has reported back. The adapter's count of open pushes is process-wide, as is the event bus it
 * listens on, so a run starts from none and leaves the bus as it found it.
 */
fun runSync() {
    val service = Robolectric.buildService(SyncService::class.java).create().get()
    service.onBind(Intent("android.content.SyncAdapter"))
    val adapter = SyncService::class.java.getDeclaredField("syncAdapter").apply { isAccessible = true }.get(service) as SelvivoSyncAdapter
    val open = SelvivoSyncAdapter::class.java.getDeclaredField("pendingOperations").apply { isAccessible = true }
    open.setInt(null, 0)
    adapter.onPerformSync(Account("sync", GenericAccountService.ACCOUNT_TYPE), Bundle(), "de.selvivo.android.wup.provider", null, SyncResult())
    runQueuedWork()
    awaitOnMainLooper("pushes not answered") { (open.getInt(null) <= 0).takeIf { it } }
    EventBus.getDefault().unregister(adapter)
}

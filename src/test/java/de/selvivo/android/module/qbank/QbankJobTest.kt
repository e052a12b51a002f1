package de.selvivo.android.module.qbank

import android.app.Activity
import android.os.Environment
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.selvivo.android.R
import de.selvivo.android.app.presentation.learningpath.navigation.LPCatalogActivity
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.awaitStarted
import de.selvivo.android.forgetEarlierTests
import de.selvivo.android.module.autologin.AutoLoginActivity
import de.selvivo.android.module.home.HomeMedActivity
import de.selvivo.android.runQueuedWork
import de.selvivo.android.signIn
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

/** The question bank tab: a qbank chosen, a test made on its web page, the previous tests, the exam preparation. */
@RunWith(RobolectricTestRunner::class)
class QbankJobTest {

    @Before
    fun setUp() {
        BackendServer.shared().reset()
        forgetEarlierTests()
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 shl 20, 1 shl 20, 1 shl 20)
        signIn("anna.berger@example.org", "herzkammer42")
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The shown text view reading [text], once the app's requests have answered and the screen is laid out. */
    private fun Activity.textView(text: String): TextView = awaitOnMainLooper("no $text") {
        runQueuedWork()
        window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 3000)
        }
        ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .firstOrNull { (it as TextView).text == text && it.isShown } as TextView?
    }

    /** What a web view shows at [url] (with the cookies the app gave the web views), redirects followed. */
    private fun browse(url: String): String {
        val c = URL(url.substringBefore('#')).openConnection() as HttpURLConnection
        c.instanceFollowRedirects = false
        c.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url))
        return c.getHeaderField("Location")?.let { browse(it) } ?: (c.errorStream ?: c.inputStream).reader().readText()
    }

    @Test
    fun aChosenQbanksTestMadeOnItsPageIsAmongThePreviousTests() {
        Robolectric.buildActivity(AutoLoginActivity::class.java).setup()
        val screen = Robolectric.buildActivity(HomeMedActivity::class.java, awaitStarted(HomeMedActivity::class.java, runWork = true)).setup()
        val home = screen.get()
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<View>(3).performClick()
        (home.textView("Preclinical").parent as View).performClick()

        home.textView("Open question bank").performClick()
        val web = Robolectric.buildActivity(QOTDWebviewActivity::class.java, awaitStarted(QOTDWebviewActivity::class.java)).setup()
        val url = shadowOf(web.get().findViewById<WebView>(R.id.translation_safe_web_view)).lastLoadedUrl
        val configurator = browse(url)
        assertTrue(configurator, configurator.contains("10 of 120 questions free"))
        val test = browse(Regex("href=\"([^\"]+)\">Create test").find(configurator)!!.groupValues[1])
        assertTrue(test, test.contains("Preclinical test 1") && test.contains("question 1 of 10"))

        screen.pause()
        shadowOf(web.get()).clickMenuItem(android.R.id.home)
        screen.resume()
        home.textView("Preclinical test 1")
        home.textView("Open exam preparation").performClick()
        assertEquals(LPCatalogActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}

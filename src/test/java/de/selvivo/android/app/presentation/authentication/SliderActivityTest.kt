/*
 * Robolectric tests of the onboarding SliderActivity and the VideoSliderActivity intro. Each test
 * builds its activity with setup(), which takes it through create, start and resume. It then
 * checks the views, the dialog Robolectric recorded, or the intents the app asked to start. Before
 * each test the shared backend server is reset and forgetEarlierTests runs. Afterwards Koin is
 * stopped, so the next test can start its own container.
 */
package de.selvivo.android.app.presentation.authentication

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import de.selvivo.android.forgetEarlierTests
import com.google.android.exoplayer2.ui.StyledPlayerView
import de.selvivo.android.R
import de.selvivo.android.module.authentication.LoginActivity
import de.selvivo.android.module.authentication.RegisterActivity
import de.selvivo.android.module.authentication.SSOLoginActivity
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

/** The onboarding slider a new user lands on, and the intro video. */
@RunWith(RobolectricTestRunner::class)
class SliderActivityTest {

    @Before
    fun setUp() {
        BackendServer.shared().reset()
        forgetEarlierTests()
    }

    @After
    fun tearDown() {
        // Koin keeps one global context, and starting it again while one is running throws, so
        // every test has to end by stopping it.
        stopKoin()
    }

    /**
     * Walks the view tree depth-first and collects the text of every TextView, whether or not it
     * is visible. A ViewGroup contributes its children's texts in child order. Any other view
     * contributes nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun thePagesShowTheirTextsSwipeAndTheButtonsOpenTheSignInScreens() {
        val activity = Robolectric.buildActivity(SliderActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        val app = RuntimeEnvironment.getApplication()
        // withIndex pairs each title with its page index, 0, 1 and 2, so every title is checked on
        // its own page.
        for ((page, title) in listOf(R.string.slider_page_one_title, R.string.slider_page_two_title, R.string.slider_page_three_title).withIndex()) {
            pager.currentItem = page
            // Running the main looper's queued tasks lets the page change finish and the new
            // page's fragment resume before the lookup below.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // single() throws unless exactly one fragment is resumed, so this also asserts that
            // only the current page's fragment is resumed.
            val shown = activity.supportFragmentManager.fragments.filter { it.isResumed }.single().requireView()
            assertTrue(texts(shown).contains(app.getString(title)))
        }
        // Three pages, matching the three titles checked above, so no page goes unchecked.
        assertEquals(3, pager.adapter!!.count)

        for ((button, screen) in listOf(R.id.player_pager_button to LoginActivity::class.java,
                R.id.slider_register_button to RegisterActivity::class.java, R.id.slider_sso_button to SSOLoginActivity::class.java)) {
            activity.findViewById<View>(button).performClick()
            // nextStartedActivity removes the oldest recorded start intent, so each click's intent
            // is read once and in click order.
            assertEquals(screen.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun aForcedLogoutIsToldOnce() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SliderActivity::class.java).putExtra("is_forced_logout", true)
        val activity = Robolectric.buildActivity(SliderActivity::class.java, intent).setup().get()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.activity_slides_forced_logout_warning), shadowOf(dialog).message)
        // The default of true means a missing extra would fail this check. It passes only if the
        // activity has overwritten the extra with false.
        assertFalse(activity.intent.getBooleanExtra("is_forced_logout", true))
    }

    @Test
    fun theIntroVideoPlaysTheBundledClip() {
        val activity = Robolectric.buildActivity(VideoSliderActivity::class.java).setup().get()

        val player = activity.findViewById<StyledPlayerView>(R.id.player).player!!
        assertTrue(player.playWhenReady)
        // The expected value is the raw resource scheme followed by the resource's integer id.
        assertEquals("rawresource:///" + R.raw.video_slider, player.currentMediaItem!!.localConfiguration!!.uri.toString())
    }
}

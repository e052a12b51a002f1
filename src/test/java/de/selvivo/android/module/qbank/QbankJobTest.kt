package de.selvivo.android.module.qbank

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.preference.PreferenceManager
import app.prefs.AppSharedPreferences
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.service.api.ApiService
import org.robolectric.RuntimeEnvironment
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.selvivo.android.R
import de.selvivo.android.app.presentation.conceptpages.ConceptPageWebViewActivity
import de.selvivo.android.app.presentation.learningpath.navigation.LPCatalogActivity
import de.selvivo.android.module.home.ExamPreparationCategoriesActivity
import de.selvivo.android.module.lecture.quiz.QuizActivity
import de.selvivo.android.module.lecture.quiz.QuizOverviewActivity
import api.urls.ApiUrls
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.awaitStarted
import de.selvivo.android.browse
import de.selvivo.android.inSight
import de.selvivo.android.startAtHome
import de.selvivo.android.startClean
import de.selvivo.android.runQueuedWork
import de.selvivo.android.signIn
import java.time.Duration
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The question bank tab: a qbank chosen, a test made on its web page among the previous tests, an exam preparation path
 * activated; the exam preparation's own screens, a path's sections and their steps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class QbankJobTest {

    @Before
    fun setUp() {
        startClean()
        signIn("anna.berger@example.org", "herzkammer42")
    }

    /** The Compose screen opened; it leaves its window when the test ends, as LearningPathTest's do. */
    private var composed: ActivityController<*>? = null

    @After
    fun tearDown() {
        composed?.let {
            it.get().setContentView(View(it.get()))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            it.pause().stop().destroy()
        }
        stopKoin()
    }

    /** The clickable Compose node showing [text], once drawn. */
    private fun click(activity: Activity, text: String, exact: Boolean = false) = awaitOnMainLooper(text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        fun roots(v: View): List<ViewRootForTest> =
            if (v is ViewRootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList()
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        roots(activity.window.decorView).flatMap { all(it.semanticsOwner.rootSemanticsNode) }.firstOrNull {
            val shown = it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { t -> t.text } ?: ""
            (if (exact) shown == text else shown.contains(text)) && it.config.contains(SemanticsActions.OnClick)
        }
    }.config[SemanticsActions.OnClick].action!!.invoke()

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

    @Test
    fun aTestOfTheChosenQbankIsAmongThePreviousTestsAndAnExamPreparationPathIsActivated() {
        val screen = startAtHome()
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

        // the exam preparation: a path's question session activates the path, which the study plan then lists
        home.textView("Open exam preparation").performClick()
        composed = Robolectric.buildActivity(LPCatalogActivity::class.java, awaitStarted(LPCatalogActivity::class.java)).setup()
        val catalog = composed!!.get() as Activity
        click(catalog, "Neurology learning path")
        click(catalog, "Start", exact = true)
        click(catalog, "Start test")
        awaitStarted(QOTDWebviewActivity::class.java)
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<View>(1).performClick()
        home.textView("Neurology learning path")
    }

    /** Taps the row or button that [text] stands in. */
    private fun Activity.tap(text: String) =
        generateSequence(textView(text) as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    /** The address the web view of the started [screen] loads. */
    private fun <T : Activity> loaded(screen: Class<T>): String {
        val opened = Robolectric.buildActivity(screen, awaitStarted(screen)).setup().get()
        fun web(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
        return shadowOf(web(opened.window.decorView)).lastLoadedUrl
    }

    /**
     * The exam preparation, opened from its intents (nothing in the app starts it): a path of either list opens its
     * sections, a section its steps; a question session begun activates its path, whose remove icon ends that again;
     * a test's button opens the test, then (the test begun) its results and concept page, and the final exam's button
     * the path's exam, whose questions show; the categories screen, with a catalog's id, opens its paths and
     * their steps; the options screen its two cards.
     */
    @Test
    fun examPreparationOpensAPathsSectionsAndTheirSteps() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(ExamPreparationActivity::class.java, Intent(app, ExamPreparationActivity::class.java)).setup()
        val prep = screen.get()
        prep.tap("Neurology learning path")
        prep.tap("The neuron")
        prep.tap("Start")
        runQueuedWork() // the path's activation goes out as the session starts, as on a device
        assertTrue(browse(loaded(QOTDWebviewActivity::class.java)).contains("Neuron question session</h3><p>Attempt 1: question 1 of 4"))
        repeat(2) { prep.onBackPressedDispatcher.onBackPressed() }
        screen.pause().resume()
        val selfAssigned = prep.findViewById<RecyclerView>(R.id.second_list)
        awaitOnMainLooper("not activated") { runQueuedWork(); true.takeIf { selfAssigned.adapter?.itemCount == 2 } }

        prep.tap("Cardiology learning path")
        prep.tap("Cardiac cycle")
        prep.textView("Final exam")
        prep.tap("Start")
        assertTrue(browse(loaded(QOTDWebviewActivity::class.java)).contains("Cardiac cycle test</h3><p>Attempt 1: question 1 of 10"))
        screen.pause().resume()
        prep.textView("Test in progress")
        prep.tap("Results")
        assertTrue(loaded(QOTDWebviewActivity::class.java).endsWith("/qb-test/result#id=8002"))
        prep.tap("Concept page")
        assertEquals(ApiUrls.getArticleWebviewUrl(7001), loaded(ConceptPageWebViewActivity::class.java))
        prep.tap("View exam")
        // the exam's question and answers, as the user sees them
        val overview = Robolectric.buildActivity(QuizOverviewActivity::class.java, awaitStarted(QuizOverviewActivity::class.java)).setup().get()
        inSight(overview, "Take the exam").performClick()
        val exam = Robolectric.buildActivity(QuizActivity::class.java, awaitStarted(QuizActivity::class.java, runWork = true)).setup().get()
        inSight(exam, "Which valves close at the start of systole?")
        listOf("The semilunar valves", "All four valves").forEach { inSight(exam, it) }
        inSight(exam, "The atrioventricular valves").performClick()
        inSight(exam, "Check answer").performClick()
        inSight(exam, "Next question")

        repeat(2) { prep.onBackPressedDispatcher.onBackPressed() }
        prep.textView("Neurology learning path")
        (0 until selfAssigned.childCount).map { selfAssigned.getChildAt(it) }
            .first { ArrayList<View>().also { l -> it.findViewsWithText(l, "Neurology", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
            .findViewById<View>(R.id.icon_two).performClick()
        awaitOnMainLooper("still activated") { runQueuedWork(); true.takeIf { selfAssigned.adapter?.itemCount == 1 } }

        val categories = Robolectric.buildActivity(ExamPreparationCategoriesActivity::class.java,
            Intent(app, ExamPreparationCategoriesActivity::class.java).putExtra("catalog_id", 3)).setup().get()
        categories.tap("Neurology learning path")
        categories.textView("Neurology question session")

        // the options screen (the profile menu's entry 8, which the menu never lists): both cards, one under the other
        val options = Robolectric.buildActivity(PrivoVanActivity::class.java, Intent(app, PrivoVanActivity::class.java)).setup().get()
        inSight(options, "Find a learning path")
        inSight(options, "Open question bank").performClick()
        awaitStarted(QbankActivity::class.java)
    }

    /** The qbank chosen on the back end (as from another device) opens at once, though this device stored none. */
    @Test
    fun theQbankChosenOnTheBackEndOpensAtOnce() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = AppSharedPreferences(PreferenceManager.getDefaultSharedPreferences(app))
        val user = SelvivoApplication.getInstance().currentUser!!.uId
        ApiService.updateQbankId(1, app)
        // asks the back end until it has the choice, one request at a time
        awaitOnMainLooper("not chosen") {
            preferences.setQbankCurriculumId(-2, user)
            ApiService.requestQbankData(app)
            awaitOnMainLooper("no answer") { runQueuedWork(); preferences.getQbankCurriculumId(user).takeIf { it != -2 } }.takeIf { it == 1 }
        }
        preferences.setQbankCurriculumId(-1, user)

        val home = startAtHome().get()
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<View>(3).performClick()
        home.textView("Open question bank")
        assertEquals("Preclinical", home.findViewById<AutoCompleteTextView>(R.id.dropdown).text.toString())
    }
}

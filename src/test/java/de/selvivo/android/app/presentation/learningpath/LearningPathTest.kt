package de.selvivo.android.app.presentation.learningpath

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.os.Environment
import android.os.Looper
import java.time.Duration
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.recyclerview.widget.RecyclerView
import de.selvivo.android.R
import de.selvivo.android.module.home.AssignmentsActivity
import de.selvivo.android.module.qbank.QOTDWebviewActivity
import de.selvivo.android.runQueuedWork
import android.webkit.WebView
import de.selvivo.android.awaitStarted
import de.selvivo.android.browse
import de.selvivo.android.module.medicalcourse.CourseActivity
import de.selvivo.android.module.structure.LibraryTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowStatFs
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import de.selvivo.android.app.presentation.learningpath.navigation.LPCatalogActivity
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.forgetEarlierTests
import de.selvivo.android.signIn
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The learning paths: the catalog from the profile's menu, a path, its steps, and the study planner. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class LearningPathTest {

    @Before
    fun setUp() {
        BackendServer.shared().reset()
        forgetEarlierTests()
        signIn("anna.berger@example.org", "herzkammer42")
    }

    @After
    fun tearDown() {
        // Compose's main dispatcher outlives the test: the screens leave their windows (which ends their
        // compositions) and it runs what it posted, or it would post nothing more in the next test
        opened.reversed().forEach { it.get().setContentView(View(it.get())) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        opened.reversed().forEach { it.pause().stop().destroy() }
        stopKoin()
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        fun roots(v: View): List<ViewRootForTest> =
            if (v is ViewRootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList()
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return roots(activity.window.decorView).flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    private fun SemanticsNode.text() = (config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } ?: "") +
        (config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ") ?: "")

    /** The (clickable) node showing [text], once there (Compose draws its frames as the clock moves on). */
    private fun node(activity: Activity, text: String, exact: Boolean = false, clickable: Boolean = true) = awaitOnMainLooper(text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        nodes(activity).firstOrNull {
            (if (exact) it.text() == text else it.text().contains(text)) && (!clickable || it.config.contains(SemanticsActions.OnClick))
        }
    }

    private val opened = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { opened.add(it) }.setup().get()

    private fun click(activity: Activity, text: String, exact: Boolean = false) = node(activity, text, exact).config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * The one test that runs Compose screens (its main dispatcher outlives a test): a study-planner entry opens
     * its path over the catalog, the path its steps with their counts, the course step its course with lectures
     * and progress, a question session its test page; back in the catalog, the premium path's steps stay locked.
     */
    @Test
    fun aStudyPlannerEntryOpensItsPathAndStepsAndPremiumStepsStayLocked() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 shl 20, 1 shl 20, 1 shl 20)
        LibraryTab().watchToTheEnd("l_101", 780)
        val planner = open(AssignmentsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AssignmentsActivity::class.java))
        val entry = awaitOnMainLooper("path entry") {
            runQueuedWork()
            val list = planner.findViewById<RecyclerView>(R.id.recycler_view).apply { measure(0, 0); layout(0, 0, 1000, 10000) }
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.value_text).text == "Cardiology learning path" }
        }
        entry.performClick()
        val screen = open(LPCatalogActivity::class.java, shadowOf(planner).nextStartedActivity)
        click(screen, "Continue")
        node(screen, "Heart and circulation", clickable = false)
        // lessons and videos of the course step, questions of the question session
        assertEquals(listOf("1/3", "1/3", "0/10"), nodes(screen).map { it.text() }.filter { it.matches(Regex("\\d+/\\d+")) })

        click(screen, "Continue", exact = true)
        val course = open(CourseActivity::class.java, awaitStarted(CourseActivity::class.java))
        val watched = course.findViewById<TextView>(R.id.text_view5)
        awaitOnMainLooper("course progress not shown") { runQueuedWork(); watched.takeIf { it.text.toString() == "1 of 3 videos watched" } }
        assertEquals(3, course.findViewById<RecyclerView>(R.id.content_recycler_view).adapter!!.itemCount)

        click(screen, "Start test")
        val test = open(QOTDWebviewActivity::class.java, awaitStarted(QOTDWebviewActivity::class.java))
        val page = browse(shadowOf(test.findViewById<WebView>(R.id.translation_safe_web_view)).lastLoadedUrl)
        assertTrue(page, page.contains("Cardiology question session") && page.contains("question 1 of 10"))

        repeat(2) { screen.onBackPressedDispatcher.onBackPressed() }
        click(screen, "Nephrology learning path")
        click(screen, "Start", exact = true)
        val start = node(screen, "Start test", exact = true)
        assertTrue(start.config.contains(SemanticsProperties.Disabled))
    }
}

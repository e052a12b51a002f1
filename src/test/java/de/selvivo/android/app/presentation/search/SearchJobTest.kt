/*
 * Walks one signed-in user through the search screen against the test back end. The user searches
 * a word and sees results in the overview and in the lessons and questions tabs, then opens a
 * course, a lecture and questions from them. Questions are answered right and wrong, a question is
 * refused, and video previews play or report a lock. The test ends with recent-search suggestions
 * and an empty result. The search controller stays alive for the whole test, and it is paused and
 * resumed to bring it to the front after each screen opened over it. Views are found by their
 * visible text and clicked through clickRow; tearDown releases any player held by PlayerHolder.
 */
package de.selvivo.android.app.presentation.search

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.tabs.TabLayout
import de.selvivo.android.R
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.awaitStarted
import de.selvivo.android.startAtHome
import de.selvivo.android.startClean
import de.selvivo.android.module.medicalcourse.CourseActivity
import de.selvivo.android.module.lecture.quiz.QuizActivity
import de.selvivo.android.app.presentation.videolecture.VideoLectureActivity
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionVideoPreviewActivity
import de.selvivo.videoplayer.player_lib.PlayerHolder
import de.selvivo.android.runQueuedWork
import de.selvivo.android.signIn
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The search as a signed-in user reaches it from the home screen's menu. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchJobTest {

    @Before
    fun setUp() {
        startClean()
    }

    @After
    fun tearDown() {
        PlayerHolder.instance?.getPlayer()?.release()
        stopKoin()
    }

    /**
     * Collects the text of every visible TextView under view, depth first; a hidden view drops its
     * whole subtree, so the lists compared below hold only what is shown.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Setting the text alone does not search; the editor's search action submits the text as the
     * keyboard's search key would.
     */
    private fun submit(field: SearchView.SearchAutoComplete, word: String) {
        field.setText(word)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun aWordFindsCoursesLecturesAndQuestionsEachOnceOpensThemAndStaysAmongRecentSearches() {
        signIn("anna.berger@example.org", "herzkammer42")
        val home = startAtHome().get()
        shadowOf(home).clickMenuItem(R.id.btn_spaced_repetition)
        // The menu item only records the intent; awaitStarted returns it, and the search screen is
        // built from it.
        val screen = Robolectric.buildActivity(SearchActivity::class.java, awaitStarted(SearchActivity::class.java, runWork = true)).setup()
        val search = screen.get()
        // Runs the screen's posted work, so the search field exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val field = search.findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)!!
        val root = search.window.decorView

        // For heart, the overview must show a course, a lecture and a question together.
        submit(field, "heart")
        awaitOnMainLooper("no results") {
            texts(root).takeIf { it.containsAll(listOf("Heart and circulation", "Conduction system of the heart",
                "Which heart sounds belong to valve closure?")) }
        }
        root.findViewWithText("Heart and circulation")!!.clickRow()
        // The course row's intent carries the course uid c_12.
        assertEquals("c_12", awaitStarted(CourseActivity::class.java, runWork = true).getStringExtra("arg_course_uid"))
        // the lectures' "Show more" opens their tab, which fetches its own page
        ArrayList<View>().also { root.findViewsWithText(it, "Show more", View.FIND_VIEWS_WITH_TEXT) }[1].performClick()
        // Matches come in tree order, so index 1 is the second Show more; each pass advances the
        // clock 200 ms until the lessons fragment shows the lecture.
        awaitOnMainLooper("no lectures tab") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            search.supportFragmentManager.fragments.firstOrNull { (it as? SearchResultsFragment)?.resultType == ResultType.LESSON }
                ?.view?.findViewWithText("Conduction system of the heart")
        }.clickRow()
        assertEquals("l_102", awaitStarted(VideoLectureActivity::class.java, runWork = true).getStringExtra("arg_lecture_uid"))

        // each tab lists each of its hits once (the next page, which it asks for at once, comes empty)
        val tab = { type: ResultType -> search.supportFragmentManager.fragments.firstOrNull { (it as? SearchResultsFragment)?.resultType == type }?.view }
        // Advances the main looper by 100 ms and sleeps 100 ms of real time, ten times, so that
        // both posted work and work on other threads have time to finish before a tab's texts are
        // read.
        val settle = { repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) } }
        settle()
        // Exactly one lecture row with its duration; a repeated hit would add a second pair.
        assertEquals(listOf("Conduction system of the heart", "14:00 min"), texts(tab(ResultType.LESSON)!!))
        val pager = search.findViewById<ViewPager2>(R.id.pager)
        // Jumps to page 3 without smooth scrolling; the await then looks for the question tab's
        // fragment.
        pager.setCurrentItem(3, false)
        awaitOnMainLooper("no questions tab") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); tab(ResultType.QUESTION)?.findViewWithText("Which heart sounds belong to valve closure?") }
        settle()
        // The questions tab numbers its rows, and each of the two matching questions appears once.
        assertEquals(listOf("1.", "Which heart sounds belong to valve closure?", "2.", "Where does excitation of the heart normally start?"),
            texts(tab(ResultType.QUESTION)!!))
        // back on All, the overview shows its sections again; its question opens on its own and is answered
        pager.setCurrentItem(0, false)
        // These are lambdas, not values: the fragments are looked up on each call, because the
        // pager can remove the overview's fragment and add a new one.
        val overview = { search.supportFragmentManager.fragments.firstOrNull { it is SearchFragment }?.view }
        val question = { overview()?.findViewWithText("Which heart sounds belong to valve closure?") }
        awaitOnMainLooper("blank overview") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); question() }.clickRow()
        // The question opens in its own quiz screen, built from the recorded intent.
        val quiz = Robolectric.buildActivity(QuizActivity::class.java, awaitStarted(QuizActivity::class.java, runWork = true)).setup().get()
        awaitOnMainLooper("no question") { runQueuedWork(); quiz.findViewById<View>(6) }.performClick()
        assertEquals("Which heart sounds belong to valve closure?", quiz.findViewById<TextView>(R.id.question_title).text.toString())
        assertEquals("Curriculum: Physiology", quiz.findViewById<TextView>(R.id.duration_text).text.toString())
        quiz.findViewById<View>(7).performClick()
        quiz.findViewById<View>(R.id.button1).performClick()
        // the back end keeps the answer: back on the search, the question is marked answered right
        screen.pause().resume()
        // The mark is the tab_icon image next to the question's text, identified by the drawable
        // resource it was created from.
        awaitOnMainLooper("the answer did not reach the back end") {
            (question()?.parent as View?)?.findViewById<ImageView>(R.id.tab_icon)
                ?.takeIf { shadowOf(it.drawable).createdFromResId == R.drawable.self_assessment_correct_answer }
        }

        // the back end refuses a locked lecture's question: its screen says so
        overview()!!.findViewWithText("Where does excitation of the heart normally start?")!!.clickRow()
        // The quiz screen is built only so that its request runs; the refusal is read from the
        // latest toast.
        Robolectric.buildActivity(QuizActivity::class.java, awaitStarted(QuizActivity::class.java, runWork = true)).setup()
        awaitOnMainLooper("the refusal says nothing") { runQueuedWork(); ShadowToast.getTextOfLatestToast()?.takeIf { it == "Something went wrong. Please try again." } }
        // a word typed on the Questions tab while All is off screen (the pager takes its fragment off on the way
        // through the tabs), and a question answered wrong there: All shows that word's results and the new mark
        screen.pause().resume()
        // Moves through pages 1 to 3, giving the pager 100 ms each; afterwards the overview's
        // fragment must be gone.
        for (i in 1..3) { pager.setCurrentItem(i, false); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertEquals(null, overview())
        // the word searched again on the way back lands first (its pages, late, would fill the tab over the next word's)
        settle()
        // Searched from the questions tab while the overview is not attached.
        submit(field, "valves")
        awaitOnMainLooper("no valves") { tab(ResultType.QUESTION)?.findViewWithText("Which valves close at the start of systole?") }.clickRow()
        val wrong = Robolectric.buildActivity(QuizActivity::class.java, awaitStarted(QuizActivity::class.java, runWork = true)).setup().get()
        // Clicking the view with id 2 and then button1 answers the question; the overview later
        // expects the wrong-answer mark for it.
        awaitOnMainLooper("no question") { runQueuedWork(); wrong.findViewById<View>(2) }.performClick()
        wrong.findViewById<View>(R.id.button1).performClick()
        // its lecture, never opened on this device, plays in the video preview; a locked one there says it is locked
        awaitOnMainLooper("no video") { wrong.window.decorView.findViewWithText("Watch the video") }.clickRow()
        val preview = Robolectric.buildActivity(SpacedRepetitionVideoPreviewActivity::class.java, awaitStarted(SpacedRepetitionVideoPreviewActivity::class.java)).setup()
        // The preview's media item must point at the lecture file under the back end's files path.
        assertEquals(BackendServer.shared().baseUrl() + "files/lecture.mp4", awaitOnMainLooper("the preview plays nothing") {
            preview.get().findViewById<StyledPlayerView>(R.id.player_view).player?.currentMediaItem }.localConfiguration!!.uri.toString())
        // For this lecture the locked notice stays gone.
        assertEquals(View.GONE, preview.get().findViewById<View>(R.id.locked_text).visibility)
        preview.pause().stop().destroy()
        // Built directly from an intent with lecture_id 102; for this id the locked notice must
        // become shown.
        val locked = Robolectric.buildActivity(SpacedRepetitionVideoPreviewActivity::class.java,
            Intent(search, SpacedRepetitionVideoPreviewActivity::class.java).putExtra("lecture_id", 102)).setup().get()
        awaitOnMainLooper("the locked lecture says nothing") { locked.findViewById<View>(R.id.locked_text).takeIf { it.isShown } }
        screen.pause().resume()
        pager.setCurrentItem(0, false)
        // The overview, rebuilt after the trip through the tabs, must show the valves question
        // with the wrong-answer mark and no longer the heart course.
        awaitOnMainLooper("All keeps the earlier word or mark") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            (overview()?.findViewWithText("Which valves close at the start of systole?")?.parent as View?)?.findViewById<ImageView>(R.id.tab_icon)
                ?.takeIf { shadowOf(it.drawable).createdFromResId == R.drawable.self_assessment_wrong_answer }
        }
        assertTrue(texts(overview()!!).none { it == "Heart and circulation" })
        // each tab's label reads in full
        val tabs = search.findViewById<TabLayout>(R.id.tabs)
        // An ellipsis count of 0 on the label's first line means the label is not cut short.
        for (i in 0 until tabs.tabCount) tabs.getTabAt(i)!!.let { tab ->
            assertEquals(0, (tab.view.findViewWithText(tab.text.toString()) as TextView).layout.getEllipsisCount(0)) }

        // A prefix of the earlier word; the suggestions adapter must list heart first.
        field.setText("he")
        // the earlier search comes first among the suggestions
        awaitOnMainLooper("no recent search") { field.adapter?.takeIf { it.count > 0 && it.getItem(0) == "heart" } }

        // A word with no hits replaces the earlier results with the empty state.
        submit(field, "xylophone")
        awaitOnMainLooper("no empty state") { texts(overview()!!).takeIf { "No results for xylophone" in it } }
        assertTrue(texts(overview()!!).none { it == "Heart and circulation" })
    }

    /**
     * findViewsWithText matches case-insensitively on contained text; this keeps only the first
     * view whose text equals text exactly, and the cast assumes every match is a TextView.
     */
    private fun View.findViewWithText(text: String): View? {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.firstOrNull { (it as TextView).text == text }
    }

    /**
     * Climbs through the parents to the first view with a click listener, so clicking a label
     * reaches its row; the cast throws if no ancestor has a listener.
     */
    private fun View.clickRow() {
        var row = this
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }
}

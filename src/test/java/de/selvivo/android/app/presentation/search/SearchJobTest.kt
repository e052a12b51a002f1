package de.selvivo.android.app.presentation.search

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import backend.BackendServer
import de.selvivo.android.R
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.awaitStarted
import de.selvivo.android.startAtHome
import de.selvivo.android.forgetEarlierTests
import de.selvivo.android.module.medicalcourse.CourseActivity
import de.selvivo.android.app.presentation.videolecture.VideoLectureActivity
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
import org.robolectric.shadows.ShadowStatFs

/** The search as a signed-in user reaches it from the home screen's menu. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class SearchJobTest {

    @Before
    fun setUp() {
        BackendServer.shared().reset()
        forgetEarlierTests()
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 shl 20, 1 shl 20, 1 shl 20)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun submit(field: SearchView.SearchAutoComplete, word: String) {
        field.setText(word)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun aWordFindsCoursesLecturesAndQuestionsOpensOneAndStaysAmongRecentSearches() {
        signIn("anna.berger@example.org", "herzkammer42")
        val home = startAtHome().get()
        shadowOf(home).clickMenuItem(R.id.btn_spaced_repetition)
        val search = Robolectric.buildActivity(SearchActivity::class.java, awaitStarted(SearchActivity::class.java, runWork = true)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val field = search.findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)!!
        val root = search.window.decorView

        submit(field, "heart")
        awaitOnMainLooper("no results") {
            texts(root).takeIf { it.containsAll(listOf("Heart and circulation", "Conduction system of the heart",
                "Which heart sounds belong to valve closure?")) }
        }
        root.findViewWithText("Heart and circulation")!!.clickRow()
        assertEquals("c_12", awaitStarted(CourseActivity::class.java, runWork = true).getStringExtra("arg_course_uid"))
        // the lectures' "Show more" opens their tab, which fetches its own page
        ArrayList<View>().also { root.findViewsWithText(it, "Show more", View.FIND_VIEWS_WITH_TEXT) }[1].performClick()
        awaitOnMainLooper("no lectures tab") {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
            search.supportFragmentManager.fragments.firstOrNull { (it as? SearchResultsFragment)?.resultType == ResultType.LESSON }
                ?.view?.findViewWithText("Conduction system of the heart")
        }.clickRow()
        assertEquals("l_102", awaitStarted(VideoLectureActivity::class.java, runWork = true).getStringExtra("arg_lecture_uid"))

        field.setText("he")
        // the earlier search comes first among the suggestions
        awaitOnMainLooper("no recent search") { field.adapter?.takeIf { it.count > 0 && it.getItem(0) == "heart" } }

        submit(field, "xylophone")
        val all = search.supportFragmentManager.fragments.first { it is SearchFragment }.requireView()
        awaitOnMainLooper("no empty state") { texts(all).takeIf { "No results for xylophone" in it } }
        assertTrue(texts(all).none { it == "Heart and circulation" })
    }

    private fun View.findViewWithText(text: String): View? {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.firstOrNull { (it as TextView).text == text }
    }

    private fun View.clickRow() {
        var row = this
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }
}

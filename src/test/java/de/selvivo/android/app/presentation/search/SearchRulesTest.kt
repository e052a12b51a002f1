/*
 * Checks the search view model and results adapter without any screen. One test pages a lesson
 * search, then has the back end end the user's sessions and expects an error and a null suggestion
 * list. The other feeds parsed section data to the adapter and checks which sections it keeps.
 * Each view-model call runs blocking, and then the main looper is idled so the posted LiveData
 * value can be read.
 */
package de.selvivo.android.app.presentation.search

import android.os.Looper
import backend.BackendServer
import com.google.gson.Gson
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.forgetEarlierTests
import de.selvivo.android.signIn
import kotlinx.coroutines.runBlocking
import model.Empty
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The search's paging and error paths, and the overview's sections as they come back empty. */
@RunWith(RobolectricTestRunner::class)
class SearchRulesTest {

    @Before
    fun setUp() {
        BackendServer.shared().reset()
        forgetEarlierTests()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * A new view model whose members are injected through the application's component.
     */
    private fun viewModel() = SearchSharedViewModel().also {
        SelvivoApplication.getInstance().appComponent.injectSearchViewModel(it)
    }

    @Test
    fun pagesFollowTheFirstAndAFailedSearchOrSuggestionIsAnError() {
        signIn("anna.berger@example.org", "herzkammer42")
        val viewModel = viewModel()
        runBlocking { viewModel.getSearchResultsLesson("the", 0) }
        shadowOf(Looper.getMainLooper()).idle()
        val first = viewModel.lessonResults.value!!.result
        // The first page holds at least two hits and no more than the total.
        assertTrue(first.hits.size in 2..first.total)
        runBlocking { viewModel.getSearchResultsLesson("the", 1) }
        shadowOf(Looper.getMainLooper()).idle()
        // The next page, index 1, keeps the same total and comes back with no hits.
        assertEquals(first.total, viewModel.lessonResults.value!!.result.total)
        assertTrue(viewModel.lessonResults.value!!.result.hits.isEmpty())

        // Ending the user's sessions makes the requests that follow fail for this user.
        BackendServer.shared().endSessions("anna.berger@example.org")
        runBlocking { viewModel.getSearchResultsCourses("heart", 0) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.error.value != null)
        // A failed suggestion request yields null, not an empty list.
        assertNull(runBlocking { viewModel.repository.getSearchTermSuggestions(RuntimeEnvironment.getApplication(), "he", 5) })
    }

    @Test
    fun anEmptySectionLeavesTheOverviewAndTheOnesAfterItMoveUp() {
        // The callback ignores position changes; only the adapter's item count and view types are
        // checked.
        val adapter = SearchResultsAdapter(object : SearchPositionCallbacks {
            override fun onPositionChanged(position: Int) {}
        }, RuntimeEnvironment.getApplication())
        // Both parse into Empty: none has a total of 0 and no hits, while some has one hit.
        val none = Gson().fromJson("""{"result": {"total": 0, "hits": []}}""", Empty::class.java)
        val some = Gson().fromJson("""{"result": {"total": 1, "hits": [{"id": "5011", "item": {"title": "q"}}]}}""", Empty::class.java)
        adapter.onCourseDataChanged(none)
        adapter.onLessonDataChanged(none)
        adapter.onQuestionDataChanged(some)
        // With two empty sections dropped, only the question section is left, and it moves up to
        // position 0.
        assertEquals(1, adapter.itemCount)
        assertEquals(ItemType.QUESTION.ordinal, adapter.getItemViewType(0))
    }
}

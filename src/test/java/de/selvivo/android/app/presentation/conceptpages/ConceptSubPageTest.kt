/*
 * Opens ConceptSubPageActivity directly, using the CATALOG_ID and CATEGOTY_ID extras under the
 * keys the activity reads. A known pair lists its sub-category, and clicking that row starts the
 * next level with the same catalog. An unknown catalog/category pair ends with an empty list.
 */
package de.selvivo.android.app.presentation.conceptpages

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import de.selvivo.android.R
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.forgetEarlierTests
import de.selvivo.android.signIn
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

/** A category that holds categories lists them, and one opens the next level of the same catalog. */
@RunWith(RobolectricTestRunner::class)
class ConceptSubPageTest {

    @Before
    fun setUp() {
        BackendServer.shared().reset()
        forgetEarlierTests()
        signIn("anna.berger@example.org", "herzkammer42")
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Builds and fully sets up the sub-page for the given catalog and category ids.
     */
    private fun subPage(catalog: Int, category: Int) = Robolectric.buildActivity(ConceptSubPageActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ConceptSubPageActivity::class.java)
            .putExtra("CATALOG_ID", catalog).putExtra("CATEGOTY_ID", category)).setup().get()

    @Test
    fun aCategoryOfCategoriesOpensTheNextLevelAndAnUnknownOneListsNothing() {
        val level = subPage(31, 312)
        // Waits until a view whose text contains "Arrhythmias" exists. The block returns null
        // until then.
        val row = awaitOnMainLooper("no sub-category") {
            ArrayList<View>().also { level.window.decorView.findViewsWithText(it, "Arrhythmias", View.FIND_VIEWS_WITH_TEXT) }
                .firstOrNull() as TextView?
        }
        row.performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The next level keeps the catalog id and moves to the clicked sub-category's id.
        assertEquals(31, next.getIntExtra("CATALOG_ID", 0))
        assertEquals(3121, next.getIntExtra("CATEGOTY_ID", 0))

        val unknown = subPage(32, 312)
        // An empty list gives nothing to wait for, so the test allows a fixed second for loading
        // and then drains the main looper to apply any posted result.
        Thread.sleep(1000)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // An adapter is expected even when nothing is listed. The check is that it holds zero
        // items.
        assertEquals(0, unknown.findViewById<RecyclerView>(R.id.list_screen2_recycler_view).adapter!!.itemCount)
    }
}

/*
 * Follows the concept pages from the home screen down to one article. The test signs in, opens the
 * profile through the bottom navigation and taps the profile menu's concept pages entry. It then
 * builds each next screen from the intent awaitStarted returns for that screen's class, waits for
 * the expected texts and clicks on. The last step checks that the article web view loaded the
 * article URL and that a cookie holding "sid=" is set for the API base URL. The imported
 * HomeFragment is used under the alias ProfileFragment.
 */
package de.selvivo.android.app.presentation.conceptpages

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ExpandableListView
import android.widget.TextView
import api.urls.ApiUrls
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.selvivo.android.R
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.awaitStarted
import de.selvivo.android.startAtHome
import de.selvivo.android.startClean
import de.selvivo.android.runQueuedWork
import de.selvivo.android.signIn
import home.HomeFragment as ProfileFragment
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

/** The concept pages as the profile menu's entry opens them: a catalog's category, its articles, one article. */
@RunWith(RobolectricTestRunner::class)
class ConceptPagesJobTest {

    @Before
    fun setUp() {
        startClean()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Builds the screen from the intent awaitStarted returns for its class, so it carries that
     * intent's extras, and then runs setup() on it.
     */
    private fun <T : Activity> open(screen: Class<T>): T = Robolectric.buildActivity(screen, awaitStarted(screen, runWork = true)).setup().get()

    /**
     * findViewsWithText matches any view whose text contains the string, ignoring case. The filter
     * below keeps only an exact match, and the block yields null while there is none.
     */
    private fun Activity.textView(text: String): TextView = awaitOnMainLooper("no $text") {
        ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .firstOrNull { (it as TextView).text == text } as TextView?
    }

    @Test
    fun aCategoryOfACatalogListsItsArticlesAndOneOpensInTheWebViewWithTheSession() {
        signIn("anna.berger@example.org", "herzkammer42")
        val home = startAtHome().get()
        // Clicks the bottom navigation item view whose id is 4.
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<View>(4).performClick()
        awaitOnMainLooper("no profile") { home.supportFragmentManager.findFragmentById(R.id.fragment_container) as? ProfileFragment }
            .onItemClick(model.MenuItem(7, R.string.concept_pages_header, R.drawable.ic_book))

        val catalogs = open(ConceptPageActivity::class.java)
        // Waits for the catalog's name to appear before expanding, because group 0 can only be
        // expanded once the list has its data.
        catalogs.textView("Nephrology")
        catalogs.findViewById<ExpandableListView>(R.id.expandable_list_view).expandGroup(0)
        catalogs.textView("The heart at work").performClick()

        val category = open(ConceptSubPageActivity::class.java)
        category.textView("Blood pressure")
        // The category screen takes its action bar title from the category that was clicked.
        assertEquals("The heart at work", category.supportActionBar!!.title)
        category.textView("Cardiac cycle").performClick()

        val article = open(ConceptPageWebViewActivity::class.java)
        val webView = findWebView(article.window.decorView)!!
        assertEquals(ApiUrls.getArticleWebviewUrl(7001), shadowOf(webView).lastLoadedUrl)
        assertTrue(CookieManager.getInstance().getCookie(ApiUrls.BASE_URL).contains("sid="))
    }

    /**
     * Depth-first search that returns the first WebView in the tree, or null if there is none.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}

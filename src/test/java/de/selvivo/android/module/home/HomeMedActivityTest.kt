package de.selvivo.android.module.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeFragment
import app.home.AssignmentsFragment
import app.home.HomeTabFragment
import app.privovan.QbankFragment
import backend.BackendServer
import de.selvivo.android.startClean
import de.selvivo.android.model.Bookmark
import io.realm.Realm
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.selvivo.android.R
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.awaitStarted
import de.selvivo.android.module.medicalcourse.CourseActivity
import de.selvivo.android.module.autologin.AutoLoginActivity
import de.selvivo.android.module.qbank.QOTDWebviewActivity
import de.selvivo.android.service.api.ApiService
import de.selvivo.android.module.structure.StructureTabsFragment
import de.selvivo.android.runQueuedWork
import de.selvivo.android.signIn
import home.HomeFragment as ProfileFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** The home screen as a stored user's start opens it, with its bottom tabs. */
@RunWith(RobolectricTestRunner::class)
class HomeMedActivityTest {

    @Before
    fun setUp() {
        startClean()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Starts the app as a stored user does (the user signed in before) and returns the home screen it opens. */
    private fun startHomeScreen(): ActivityController<HomeMedActivity> {
        Robolectric.buildActivity(AutoLoginActivity::class.java).setup()
        // (an earlier test's request that the back end's reset refused may start the log-out meanwhile)
        val intent = awaitOnMainLooper("home not started") {
            runQueuedWork()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                ?.takeIf { it.component?.className == HomeMedActivity::class.java.name }
        }
        return Robolectric.buildActivity(HomeMedActivity::class.java, intent).setup()
    }

    @Test
    fun theStartOpensHomeAndEachTabItsScreen() {
        signIn("anna.berger@example.org", "herzkammer42")
        val home = startHomeScreen().get()
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottom_navigation)

        val screens = listOf(HomeTabFragment::class.java, AssignmentsFragment::class.java,
            StructureTabsFragment::class.java, QbankFragment::class.java, ProfileFragment::class.java)
        screens.forEachIndexed { tab, screen ->
            tabs.findViewById<View>(tab).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(screen, home.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.javaClass)
        }
    }

    /** The texts a user sees: of views shown and, once laid out, given a height. */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE || view.isLaidOut && view.height == 0 -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The cards show the stand-in's data; the question of the day opens its page and then counts as answered. */
    @Test
    @Config(qualifiers = "h2000dp")
    fun homeShowsTheCardsAndTheQuestionOfTheDayOpensItsPage() {
        signIn("anna.berger@example.org", "herzkammer42")
        ApiService.createBookmarkList(RuntimeEnvironment.getApplication(), "Cardiology")
        awaitOnMainLooper("bookmark list not made") {
            runQueuedWork()
            Realm.getDefaultInstance().where(Bookmark::class.java).findFirst()
        }
        val screen = startHomeScreen()
        val home = screen.get()
        val cards = home.findViewById<RecyclerView>(R.id.list_refresh_recycler_view)
        // each card as the list binds and lays it out: the question of the day, assignments, the curriculum's two
        // courses, the first and the last of the seven recommended lectures, bookmarks
        val expected = listOf("New", "The cardiac cycle", "Physiology", "Heart and circulation", "The kidney",
            "Conduction system of the heart", "Seizure types", "Bookmarks: 1")
        val stats = listOf("0", home.getString(R.string.label_answered_questions), "0",
            home.getString(R.string.expert_quiz_share_answered_correctly), "5", home.getString(R.string.label_questions),
            "Progress", "Review", "Practise questions")
        awaitOnMainLooper("cards not filled") {
            runQueuedWork()
            val adapter = cards.adapter!!
            val shown = (0 until adapter.itemCount).map { i ->
                val card = adapter.createViewHolder(cards, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
                card.measure(View.MeasureSpec.makeMeasureSpec(cards.width, View.MeasureSpec.EXACTLY), 0)
                card.layout(0, 0, card.measuredWidth, card.measuredHeight)
                texts(card)
            }
            // the stats card: each count over what it counts, and no button without a label
            shown.takeIf { it.flatten().containsAll(expected) && stats in shown }
        }
        val today = HomeFragment.formatDate("yyyy-MM-dd")

        cards.findViewById<View>(R.id.open_button).performClick()
        val page = awaitOnMainLooper("question of the day not opened") {
            shadowOf(home).nextStartedActivity?.takeIf { it.component?.className == QOTDWebviewActivity::class.java.name }
        }
        val qotd = Robolectric.buildActivity(QOTDWebviewActivity::class.java, page).setup().get()
        val url = shadowOf(qotd.findViewById<WebView>(R.id.translation_safe_web_view)).lastLoadedUrl
        assertEquals(BackendServer.shared().baseUrl() + "api/en/v2/android/qotd/$today", url)
        screen.pause().resume()
        awaitOnMainLooper("the question of the day still shows as new") { texts(cards).takeIf { "New" !in it } }

        // a card's button opens the tab it names
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        for ((label, tab) in listOf("All courses" to StructureTabsFragment::class.java, "Practise questions" to QbankFragment::class.java)) {
            tabs.findViewById<View>(0).performClick()
            onCards(home, label).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(tab, home.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.javaClass)
        }

        // a course of the list card opens as the Library stores it
        tabs.findViewById<View>(0).performClick()
        generateSequence(onCards(home, "Heart and circulation")) { it.parent as View }.first { it.hasOnClickListeners() }.performClick()
        assertEquals("c_12", awaitStarted(CourseActivity::class.java).getStringExtra("arg_course_uid"))
    }

    /** The first view on the home cards that shows [text], once there. */
    private fun onCards(home: HomeMedActivity, text: String): View = awaitOnMainLooper("no $text") {
        runQueuedWork()
        ArrayList<View>().also { home.findViewById<View>(R.id.list_refresh_recycler_view)?.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()
    }
}

package de.selvivo.android.module.bookmarks

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import de.selvivo.android.QueuedWork
import de.selvivo.android.forgetEarlierTests
import de.selvivo.android.R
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
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** Bookmarks: a lecture into a new list from the lecture screen's bookmark menu, then the list on the bookmarks screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [QueuedWork::class])
class BookmarksActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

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

    /** Runs the queued requests and what their answers start, a few rounds. */
    private fun settle() = repeat(4) { runQueuedWork(); Thread.sleep(150); runQueuedWork() }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Types into the dialog shown last and confirms it. */
    private fun confirmDialog(text: String? = null) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        fun edit(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        text?.let { edit(dialog.window!!.decorView)!!.setText(it) }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
    }

    /** The lecture screen's bookmark menu for lecture 101. */
    private fun bookmarkMenu(): Activity = Robolectric.buildActivity(MultipleBookmarkSelectionListActivity::class.java,
        Intent(app, MultipleBookmarkSelectionListActivity::class.java).putExtra("bookmarkedItemId", 101).putExtra("scope", "lecture"))
        .setup().get().also { settle() }

    private fun tapList(menu: Activity) = menu.findViewById<RecyclerView>(R.id.recycler_view).run {
        measure(0, 0); layout(0, 0, 480, 800); getChildAt(0).performClick(); settle()
    }

    @Test
    fun bookmarksALectureIntoANewListRemovesTheItemAndDeletesTheList() {
        val menu = bookmarkMenu()
        menu.findViewById<View>(R.id.empty_text).performClick()
        confirmDialog("Cardiology")
        tapList(menu)
        assertTrue(menu.isFinishing)

        val bookmarks = Robolectric.buildActivity(BookmarksActivity::class.java).setup().get().also { settle() }
        assertTrue(texts(bookmarks.window.decorView).contains("Cardiology"))
        bookmarks.findViewById<RecyclerView>(R.id.recycler_view).run { measure(0, 0); layout(0, 0, 480, 800); getChildAt(0).performClick() }
        val list = Robolectric.buildActivity(BookmarkListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        settle()

        tapList(bookmarkMenu())
        list.onOptionsItemSelected(RoboMenuItem(R.id.option_trash_can))
        confirmDialog()
        assertTrue(list.isFinishing)
        val again = bookmarkMenu()
        assertEquals(listOf("Create a new list"), texts(again.findViewById(R.id.container)))
    }
}

/*
 * Runs the whole bookmark flow in one test under Robolectric. Each test begins with a clean start,
 * a sign-in and an automatic start that reaches home. Helpers settle queued requests, collect
 * visible texts from a view tree, confirm the latest dialog and open the bookmark menu for lecture
 * l_101 from its lecture screen. The test creates a list, finds it on the bookmarks screen,
 * renames it, removes the lecture by tapping the list again in the menu, and deletes the list. The
 * list screen is paused while the menu is used and resumed so it reloads.
 */
package de.selvivo.android.module.bookmarks

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import de.selvivo.android.R
import de.selvivo.android.app.presentation.videolecture.VideoLectureActivity
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.module.autologin.AutoLoginActivity
import de.selvivo.android.runQueuedWork
import de.selvivo.android.signIn
import de.selvivo.android.startClean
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
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/**
 * Bookmarks: from the lecture screen's bookmark menu a lecture goes into a new list; the bookmarks screen finds the
 * list, its screen shows the lecture, renames the list, loses the item when the menu takes it off, and deletes it.
 */
@RunWith(RobolectricTestRunner::class)
class BookmarksActivityTest {

    /**
     * The getter reads the current test's application on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startClean()
        // a stored user's start, which marks the user signed in
        signIn("anna.berger@example.org", "herzkammer42")
        Robolectric.buildActivity(AutoLoginActivity::class.java).setup()
        // Each polling round runs the queued work and then checks for a started activity, until
        // the home screen's intent appears.
        awaitOnMainLooper("home not started") { runQueuedWork(); shadowOf(app).nextStartedActivity }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Runs the queued requests and what their answers start, a few rounds. */
    private fun settle() = repeat(4) { runQueuedWork(); Thread.sleep(150); runQueuedWork() }

    /**
     * Walks the tree depth-first in child order and collects TextView texts, skipping hidden
     * subtrees. For example, a list row yields its name followed by its item count, such as
     * Cardiology and 1.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Types into the dialog shown last and confirms it. */
    private fun confirmDialog(text: String? = null) {
        val dialog = ShadowDialog.getLatestDialog()
        // Finds the first EditText depth-first, so the dialog must have exactly one field or the
        // wanted field first.
        fun edit(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        // With no text, the dialog is confirmed without typing, as the delete dialog is.
        text?.let { edit(dialog.window!!.decorView)!!.setText(it) }
        (dialog as? androidx.appcompat.app.AlertDialog)?.getButton(android.app.AlertDialog.BUTTON_POSITIVE)?.performClick()
            ?: (dialog as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming sends a request, so its answer is settled before anything is asserted.
        settle()
    }

    /** The bookmark menu of lecture 101, opened from the lecture screen as the user does. */
    private fun bookmarkMenu(): Activity {
        val lecture = Robolectric.buildActivity(VideoLectureActivity::class.java,
            Intent(app, VideoLectureActivity::class.java).putExtra("arg_lecture_uid", "l_101")).setup()
        settle()
        lecture.get().onOptionsItemSelected(RoboMenuItem(R.id.menu_bookmark))
        val menu = Robolectric.buildActivity(MultipleBookmarkSelectionListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The lecture screen is taken down once the menu is built, so it does not outlive the
        // helper.
        lecture.pause().stop().destroy()
        return menu.also { settle() }
    }

    /**
     * Robolectric does no layout pass on its own, so the list is measured and laid out at 480 by
     * 800 before its first row exists to click.
     */
    private fun tapFirst(list: RecyclerView) = list.run { measure(0, 0); layout(0, 0, 480, 800); getChildAt(0).performClick(); settle() }

    private fun toolbarAction(screen: Activity, id: Int) = screen.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)

    @Test
    fun bookmarksALectureIntoANewListRenamesItRemovesTheItemAndDeletesTheList() {
        val menu = bookmarkMenu()
        // In the empty menu, empty_text is the entry that creates a new list.
        menu.findViewById<View>(R.id.empty_text).performClick()
        confirmDialog("Cardiology")
        tapFirst(menu.findViewById(R.id.recycler_view))
        // Choosing a list bookmarks the lecture and closes the menu.
        assertTrue(menu.isFinishing)

        val bookmarks = Robolectric.buildActivity(BookmarksActivity::class.java).setup().get().also { settle() }
        // The same forced layout is needed to reach the first row of the bookmarks screen.
        val row = bookmarks.findViewById<RecyclerView>(R.id.recycler_view).run { measure(0, 0); layout(0, 0, 480, 800); getChildAt(0) }
        assertEquals(listOf("Cardiology", "1"), texts(row))
        row.performClick()
        val listScreen = Robolectric.buildActivity(BookmarkListActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val list = listScreen.get().also { settle() }
        assertTrue(texts(list.window.decorView).contains("The cardiac cycle"))

        toolbarAction(list, R.id.option_rename_list)
        confirmDialog("Heart")
        assertEquals("Heart", list.findViewById<Toolbar>(R.id.toolbar).title)

        // The list screen is paused while the menu is open and resumed afterwards, so that it
        // reloads its items.
        listScreen.pause()
        val again = bookmarkMenu()
        assertEquals(listOf("Create a new list", "Heart"), texts(again.findViewById(R.id.container)))
        // Tapping a list that already holds the lecture takes the lecture off it.
        tapFirst(again.findViewById(R.id.recycler_view))
        listScreen.resume()
        settle()
        // After the reload, the lecture's title must be gone from the list screen.
        assertFalse(texts(list.window.decorView).contains("The cardiac cycle"))

        toolbarAction(list, R.id.option_trash_can)
        confirmDialog()
        // Confirming the trash-can dialog deletes the list and finishes its screen.
        assertTrue(list.isFinishing)
        // A new menu then shows only the entry for creating a list.
        assertEquals(listOf("Create a new list"), texts(bookmarkMenu().findViewById(R.id.container)))
    }
}

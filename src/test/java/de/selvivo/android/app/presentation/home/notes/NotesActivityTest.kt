/*
 * Tests the notes flow of a lecture and two of its settings. setUp signs in and loads the course
 * so lecture l_101 can be opened. The main test fast-forwards the lecture to its end, accepts the
 * summary question and saves a note in SummaryNoteActivity. It then searches for the note in the
 * notes list, and edits and deletes it through the popup menu of its row on the lecture's notes
 * page, calling runSync after each change. The other tests check that each settings switch keeps
 * its state in a freshly built activity, and that with summary notes off no question appears.
 */
package de.selvivo.android.app.presentation.home.notes

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import de.selvivo.android.R
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.presentation.videolecture.QuizSettingsActivity
import de.selvivo.android.app.presentation.videolecture.SummaryNoteActivity
import de.selvivo.android.app.presentation.videolecture.VideoLectureActivity
import de.selvivo.android.app.presentation.videolecture.notes.NotesSettingsActivity
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.forgetEarlierTests
import de.selvivo.android.model.Note
import de.selvivo.android.module.medicalcourse.coursetrinity.CourseTrinityViewModel
import de.selvivo.android.runSync
import de.selvivo.android.signIn
import de.selvivo.videoplayer.player_lib.PlayerHolder
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu

/** A lecture's summary note, written when its video ends, in the notes list, edited and deleted on its notes page. */
@RunWith(RobolectricTestRunner::class)
class NotesActivityTest {

    private val app get() = RuntimeEnvironment.getApplication() as SelvivoApplication
    /**
     * One text shared by the writer, the list checks and the edit, which appends to it.
     */
    private val summary = "Systole ejects the blood, diastole fills the heart."

    @Before
    fun setUp() {
        BackendServer.shared().reset()
        forgetEarlierTests()
        signIn("anna.berger@example.org", "herzkammer42")
        val course = CourseTrinityViewModel().also { app.appComponent.inject(it) }
        course.getCourseContent("heart-and-circulation")
        awaitOnMainLooper("no course") { course.getCourse().value }
    }

    @After
    fun tearDown() {
        PlayerHolder.instance?.getPlayer()?.release()
        stopKoin()
    }

    /**
     * The lecture counts as loaded once recycler_view3 has an adapter.
     */
    private fun lectureScreen(): VideoLectureActivity {
        val intent = Intent(app, VideoLectureActivity::class.java).putExtra("arg_lecture_uid", "l_101")
        val activity = Robolectric.buildActivity(VideoLectureActivity::class.java, intent).setup().get()
        awaitOnMainLooper("lecture not loaded") { activity.findViewById<RecyclerView>(R.id.recycler_view3).adapter }
        return activity
    }

    /**
     * Pre-order search for a visible TextView whose text equals the string exactly. A view that is
     * not VISIBLE is skipped together with its whole subtree.
     */
    private fun find(view: View, text: String): TextView? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Plays the lecture to its end with the fast-forward button. */
    private fun playToTheEnd(lecture: Activity) {
        repeat(7) { lecture.findViewById<View>(R.id.fast_forward_button).performClick() }
    }

    /** The notes list's notes once it has loaded, after [change]. */
    private fun listed(notes: Activity, change: () -> Unit = {}): List<String> {
        // The change runs first, so the wait and the read below see its result.
        change()
        // Ends when empty_state is GONE. A search with no hits still passes this wait, as the
        // "valves" check expects an empty list after it.
        awaitOnMainLooper("still loading") { (notes.findViewById<View>(R.id.empty_state).visibility == View.GONE).takeIf { it } }
        val list = notes.findViewById<RecyclerView>(R.id.results_list)
        // Reads only the rows laid out as children, in display order.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.note_text).text.toString() }
    }

    /** On the lecture's notes page, chooses [item] of the menu of the note that reads [text]. */
    private fun chooseOnNotesPage(lecture: Activity, text: String, item: Int) {
        // The row is the parent of the TextView showing the note's text inside containerID.
        val row = awaitOnMainLooper("no note row") { find(lecture.findViewById(R.id.containerID), text)?.parent as View? }
        row.findViewById<View>(R.id.avatar_image).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's listener directly with the menu item that has the given id.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(item))
    }

    @Test
    fun aSummaryNoteIsWrittenWhenTheVideoEndsFoundInTheNotesListEditedAndDeleted() {
        val lecture = lectureScreen()
        playToTheEnd(lecture)
        // Waits for an alert dialog that is showing, since the question appears only after the
        // video ends.
        val ask = awaitOnMainLooper("no summary question") { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Each poll of nextStartedActivity removes one intent, so intents for other screens are
        // dropped until the SummaryNoteActivity intent is found.
        val asked = awaitOnMainLooper("no summary note screen") { shadowOf(app).nextStartedActivity?.takeIf { it.component!!.className == SummaryNoteActivity::class.java.name } }
        // Built from the captured intent, so the writer gets the extras the lecture screen put in
        // it.
        val writer = Robolectric.buildActivity(SummaryNoteActivity::class.java, asked).setup().get()
        writer.findViewById<EditText>(R.id.text_input_edit_text).setText(summary)
        writer.findViewById<View>(R.id.button3).performClick()
        // Saving closes the writer.
        assertTrue(writer.isFinishing)
        runSync()

        // the notes list, searched
        val notes = Robolectric.buildActivity(NotesActivity::class.java).setup().get()
        assertEquals(listOf(summary), listed(notes))
        val search = notes.findViewById<SearchView>(R.id.searchView)
        // The uppercase query still finds the lowercase "diastole", so the search ignores case.
        assertEquals(listOf(summary), listed(notes) { search.setQuery("DIASTOLE", false) })
        // No word of the note matches, so the list is empty.
        assertEquals(emptyList<String>(), listed(notes) { search.setQuery("valves", false) })

        // edited, then deleted, on the lecture's notes page
        find(lecture.findViewById(R.id.recycler_view3), "Notes")!!.let { generateSequence(it as View) { v -> v.parent as? View }.first { v -> v.parent is RecyclerView } }.performClick()
        chooseOnNotesPage(lecture, summary, R.id.edit)
        val edited = "$summary Both last about a third of a second."
        // In edit mode the note's text is typed into search_input.
        lecture.findViewById<EditText>(R.id.search_input).setText(edited)
        // Leaving with the back icon saves the edit.
        lecture.findViewById<View>(R.id.back_icon).performClick()
        // Waits for a Note that is not yet synchronized, which shows the edit was stored locally
        // before runSync sends it.
        awaitOnMainLooper("not saved") { Realm.getDefaultInstance().use { r -> r.where(Note::class.java).equalTo("isSynchronized", false).findFirst() != null }.takeIf { it } }
        runSync()
        // Only the edited text contains "third", so this proves the list shows the new version.
        assertEquals(listOf(edited), listed(notes) { search.setQuery("third", false) })

        chooseOnNotesPage(lecture, edited, R.id.delete)
        assertEquals("Do you want to delete this note?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        runSync()
        // After the delete and the sync, Realm holds no Note at all.
        assertNull(Realm.getDefaultInstance().use { it.where(Note::class.java).findFirst() })
        // An empty query lists every note, and none are left.
        assertEquals(emptyList<String>(), listed(notes) { search.setQuery("", false) })
    }

    @Test
    fun theQuizSettingIsKept() {
        val toggle = Robolectric.buildActivity(QuizSettingsActivity::class.java).setup().get().findViewById<SwitchCompat>(R.id.toggle)
        val before = toggle.isChecked
        toggle.performClick()
        // A second fresh activity reads the stored setting. It must be the opposite of the first
        // reading, whatever the starting value was.
        assertEquals(!before, Robolectric.buildActivity(QuizSettingsActivity::class.java).setup().get()
            .findViewById<SwitchCompat>(R.id.toggle).isChecked)
    }

    @Test
    fun withSummaryNotesTurnedOffInTheSettingsTheEndOfAVideoAsksNothing() {
        val settings = Robolectric.buildActivity(NotesSettingsActivity::class.java).setup().get()
        val toggle = settings.findViewById<SwitchCompat>(R.id.toggle)
        // Summary notes start turned on.
        assertTrue(toggle.isChecked)
        toggle.performClick()
        assertFalse(Robolectric.buildActivity(NotesSettingsActivity::class.java).setup().get()
            .findViewById<SwitchCompat>(R.id.toggle).isChecked)

        val lecture = lectureScreen()
        playToTheEnd(lecture)
        // There is no event to wait for, so the test gives about two seconds (40 rounds of idle
        // plus 50 ms) for a question to appear.
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        // Null means no alert dialog was created during this test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}

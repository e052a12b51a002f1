/*
 * Exercises the patient-notes screen on a clean store after sign-in. It creates, edits and deletes
 * a note through the form and each row's overflow menu. It keeps a note made offline
 * unsynchronized until a refresh merges it with the server's notes. It also checks that the third
 * procedure's history findings are stored in that field only. setUp gives each test its own
 * activity controller, and checks go through awaitList, which polls the adapter's clerkships until
 * they equal the expected list. Offline is simulated by setting the connectivity manager's active
 * network info to null.
 */
package de.selvivo.android.app.presentation.patientnotes

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.notes.PatientNoteData
import com.google.android.material.textfield.TextInputLayout
import de.selvivo.android.R
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.startClean
import de.selvivo.android.signIn
import io.realm.Realm
import events.RefreshEvent
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** Patient notes as the home screen's entry opens them: create, list, edit, delete; offline a note waits in the store. */
@RunWith(RobolectricTestRunner::class)
class PatientNotesJobTest {

    private val app get() = RuntimeEnvironment.getApplication() as SelvivoApplication
    private lateinit var controller: org.robolectric.android.controller.ActivityController<PatientNotesActivity>
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        startClean()
        signIn("anna.berger@example.org", "herzkammer42")
        // the intent of the home screen's patient-notes entry (HomeFragment)
        controller = Robolectric.buildActivity(PatientNotesActivity::class.java, Intent(app, PatientNotesActivity::class.java)).setup()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        stopKoin()
    }

    /** The clerkships of the list's rows, as its adapter binds them. */
    private fun clerkships() = (activity.findViewById<RecyclerView>(R.id.notes_list)?.adapter as PatientNotesAdapter?)
        ?.let { adapter -> (0 until adapter.itemCount).map { adapter.getItem(it).clerkship } }.orEmpty()

    /**
     * Waits until the list shows exactly the expected clerkships, order included; the last list
     * seen is kept, so a timeout reports what was actually shown.
     */
    private fun awaitList(expected: List<String>) {
        var shown = emptyList<String>()
        try {
            awaitOnMainLooper("") { clerkships().also { shown = it }.takeIf { it == expected } }
        } catch (e: AssertionError) {
            throw AssertionError("the list shows $shown, not $expected")
        }
    }

    /** The open form: pick a clerkship and save with the menu's save item. */
    private fun saveForm(clerkship: String) {
        // Waits until the form's clerkship field exists and holds text, which is the point at
        // which the form counts as loaded here.
        val field = awaitOnMainLooper("no form") { activity.findViewById<AutoCompleteTextView>(R.id.clerkship)?.takeIf { it.text.isNotEmpty() } }
        // Passing false turns off autocomplete filtering, so setting the text opens no dropdown.
        field.setText(clerkship, false)
        shadowOf(activity).clickMenuItem(R.id.action_save_note)
    }

    /**
     * row is a child index of the RecyclerView, so only rows that are laid out can be reached; the
     * popup's item is clicked by calling its listener through the shadow.
     */
    private fun rowMenu(row: Int, item: Int) {
        val list = activity.findViewById<RecyclerView>(R.id.notes_list)
        list.getChildAt(row).findViewById<android.view.View>(R.id.card_header_button_overflow).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    @Test
    fun aNoteIsCreatedListedEditedAndDeleted() {
        awaitList(emptyList())
        activity.findViewById<android.view.View>(R.id.add_note_button).performClick()
        // a note without a clerkship is not saved: the field says what is missing
        val clerkship = awaitOnMainLooper("no form") { activity.findViewById<AutoCompleteTextView>(R.id.clerkship)?.takeIf { it.text.isNotEmpty() } }
        // Saving with an empty clerkship must keep the form open and put an error on its layout.
        clerkship.setText("", false)
        shadowOf(activity).clickMenuItem(R.id.action_save_note)
        assertEquals("Please fill in this field.", activity.findViewById<TextInputLayout>(R.id.clerkship_layout).error)
        clerkship.setText("Surgery", false)
        saveForm("Surgery")
        awaitList(listOf("Surgery"))

        // Edit reopens the form; the await confirms it holds the saved clerkship before that
        // clerkship is changed.
        rowMenu(0, R.id.material_menu_edit)
        awaitOnMainLooper("note not loaded") { activity.findViewById<AutoCompleteTextView>(R.id.clerkship)?.takeIf { it.text.toString() == "Surgery" } }
        saveForm("Pediatrics")
        awaitList(listOf("Pediatrics"))

        // Delete asks for confirmation, and the positive button of the latest dialog gives it.
        rowMenu(0, R.id.material_menu_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitList(emptyList())
    }

    @Test
    fun aNoteSavedOfflineWaitsInTheStoreAndIsListedBeforeTheServersNotes() {
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // The current network info is kept so it can be restored after the offline part.
        val online = (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        awaitList(emptyList())
        activity.findViewById<android.view.View>(R.id.add_note_button).performClick()
        saveForm("Surgery")
        awaitList(listOf("Surgery"))

        // With no active network, the list shows only the locally stored note and not the
        // server's.
        connectivity.setActiveNetworkInfo(null)
        activity.findViewById<android.view.View>(R.id.add_note_button).performClick()
        saveForm("Neurology")
        awaitList(listOf("Neurology"))
        // back online, a refresh of the list (the screen's RefreshEvent) merges the waiting note with the server's
        connectivity.setActiveNetworkInfo(online)
        // Posting on the default bus reaches the screen, which reloads its list.
        EventBus.getDefault().post(RefreshEvent())
        awaitList(listOf("Neurology", "Surgery"))
        // After the refresh, the assertion expects exactly one stored note still unsynchronized,
        // with id 0.
        val pending = Realm.getDefaultInstance().where(PatientNoteData::class.java).equalTo("isSynchronized", false).findAll()
        assertEquals(listOf(0), pending.map { it.id })
    }

    @Test
    fun theThirdProceduresHistoryFindingsAreSavedAsTheThirdProceduresOnly() {
        // Offline from the start, so the note is read back straight from Realm below.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        awaitList(emptyList())
        activity.findViewById<android.view.View>(R.id.add_note_button).performClick()
        // Only the third procedure's findings field gets text, so the second procedure's field
        // must stay null.
        awaitOnMainLooper("no form") { activity.findViewById<EditText>(R.id.procedure3_history_findings) }.setText("Wound dry on day two")
        saveForm("Surgery")
        awaitList(listOf("Surgery"))
        val note = Realm.getDefaultInstance().where(PatientNoteData::class.java).findFirst()!!
        assertEquals(listOf(null, "Wound dry on day two"), listOf(note.procedure_2_history_findings, note.procedure_3_history_findings))
    }
}

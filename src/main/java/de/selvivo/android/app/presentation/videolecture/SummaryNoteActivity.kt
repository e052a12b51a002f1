package de.selvivo.android.app.presentation.videolecture

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.addCallback
import app.ui.binding.SearchBarBinding
import de.selvivo.android.R
import de.selvivo.android.model.Lecture
import de.selvivo.android.model.Note
import de.selvivo.android.ui.RequestedOrientationActivity
import app.ui.insets.limitWidthToShortSide
import io.realm.Realm
import sync.SyncScheduler
import java.util.Date

/**
 * Edits the lecture's single retrieval-practice note. Saving creates the note or updates it, while
 * back and search both ask before discarding unsaved text.
 */
class SummaryNoteActivity : RequestedOrientationActivity() {

    // region Fields & Initialization

    private lateinit var binding: SearchBarBinding
    private var lectureUid: String? = null
    private var note: Note? = null
    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Init binding & content view
        super.onCreate(savedInstanceState)
        binding = SearchBarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Get lecture UID from intent extras
        lectureUid = intent.getStringExtra("arg_lecture_uid")

        // Init views
        binding.image.setOnClickListener { finish() }
        // The search button goes through the same discard check as back, not straight to finish().
        binding.button2.setOnClickListener { confirmDiscard() }
        binding.actions.setOnClickListener { finish() }
        binding.button1.setOnClickListener { binding.input.setText("") }
        binding.button3.setOnClickListener { saveNote() }

        // Check if note already available
        val uid = lectureUid
        // use closes the Realm; copyFromRealm returns unmanaged copies, so note stays readable
        // after the instance is closed.
        Realm.getDefaultInstance().use { realm ->
            val notes = realm.copyFromRealm(Lecture.getLecture(realm, uid).notesList)
            // Only the first note flagged isRetrievalPractice is edited. When there is none, note
            // stays null and saving creates a new one.
            note = notes?.firstOrNull { note -> note.isRetrievalPractice }
        }

        // Set note content
        binding.input.setText(note?.content)

        // Registered after setText, so loading the existing content does not reveal the cancel and
        // submit buttons.
        binding.input.addTextChangedListener(SummaryNoteTextWatcher(this))

        // Back presses go through the discard check instead of finishing directly.
        onBackPressedDispatcher.addCallback {
            confirmDiscard()
        }

        binding.card.limitWidthToShortSide()
    }

    // endregion


    // region Listener

    /**
     * Update the UI when the edit text of the note is changed.
     */
    class SummaryNoteTextWatcher(
        private val activity: SummaryNoteActivity
    ) : TextWatcher {

        /**
         * Any edit reveals cancel and submit; clear is shown only while the text is non-empty.
         */
        override fun afterTextChanged(s: Editable) {
            activity.binding.actions.visibility = View.VISIBLE
            activity.binding.button3.visibility = View.VISIBLE
            activity.binding.button1.visibility = if (s.isEmpty()) View.GONE else View.VISIBLE
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
    }

    // endregion


    // region Helper

    private fun confirmDiscard() {
        // Check if note was changed
        val changed = note
            ?.let { !it.content?.trim().equals(binding.input.text.toString().trim(), ignoreCase = false)
                    && binding.input.text.toString().trim().isNotEmpty() }
            ?: binding.input.text.toString().trim().isNotEmpty()

        // Finish without confirmation if there are no changes
        if (!changed) {
            // Comparison is on trimmed text: input " abc " against stored "abc" is no change.
            // Emptying an existing note also counts as no change, so the screen closes without
            // asking.
            finish()
            return
        }

        // Show confirm dialog and add click listener
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.discard))
            .setPositiveButton(getString(R.string.yes), SummaryNoteDialogClickListener(this))
            .setNegativeButton(getString(R.string.no), SummaryNoteDialogListener(this))
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Runs inside the transaction from saveNote. The note is a detached copy, so
     * copyToRealmOrUpdate writes it back over the stored one, marked unsynchronized before sync is
     * triggered.
     */
    private fun updateNoteContent(noteText: String, realm: Realm) {
        // Update note
        note?.content = noteText
        note?.isSynchronized = false

        note?.let {
            realm.copyToRealmOrUpdate(it)
        }
        // Trigger sync
        SyncScheduler.requestSync()
        finish()
    }

    /**
     * Must run inside a transaction on backgroundRealm, since deleteFromRealm and field writes on
     * the managed object need one.
     */
    fun deleteNote(foregroundRealm: Realm, backgroundRealm: Realm) {
        // Reload the note from the realm of the running transaction
        val realTimeNoteInner = Note.getNote(backgroundRealm, note?.id)
        if (realTimeNoteInner?.uid == 0) {
            // Delete directly if the note has no backend uid yet
            realTimeNoteInner.deleteFromRealm()
        } else {
            // Otherwise mark it for deletion
            realTimeNoteInner.isForDeletion = true
            realTimeNoteInner.isSynchronized = false
            foregroundRealm.copyToRealmOrUpdate(realTimeNoteInner)
        }
    }

    /**
     * Does nothing when no lecture uid was passed in the intent.
     */
    private fun saveNote() {
        // Create progress dialog
        progressDialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.lo_saving))
        }
        progressDialog?.setCancelable(false)

        // Save
        if (lectureUid != null) {
            Realm.getDefaultInstance().use { realm ->
                // Build the transaction that creates or updates the note
                val changedNote: Realm.Transaction
                // The saved text is trimmed, matching the comparison in confirmDiscard.
                val noteText = binding.input.text.toString().trim()
                if (note != null) {
                    // Updating the existing note
                    changedNote = Realm.Transaction { updateNoteContent(noteText, realm) }
                } else {
                    // Creating a new note
                    val newNote = Note().apply {
                        content = noteText
                        isSynchronized = false
                        // createdAt is in seconds, not milliseconds: 12_345_678 ms becomes 12_345.
                        createdAt = Date().time / 1000
                        isRetrievalPractice = true
                    }

                    // The new note is copied into Realm before being attached, so the lecture's
                    // list holds the managed object.
                    changedNote = Realm.Transaction {
                        // Get lecture
                        val lecture = Lecture.getLecture(it, lectureUid)

                        // Attach note to lecture
                        lecture.notes.add(realm.copyToRealmOrUpdate(newNote))

                        // Save lecture
                        realm.copyToRealmOrUpdate(lecture)

                        // Trigger sync
                        SyncScheduler.requestSync()
                        finish()
                    }
                }

                // Runs the transaction synchronously on this thread; if the block throws, Realm
                // cancels it and nothing is written.
                realm.executeTransaction(changedNote)
            }
        }
    }

    // endregion


    // region Dialog Listeners

    class SummaryNoteDialogClickListener(val activity: SummaryNoteActivity) :
        DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            // Dismiss dialog and click cancel button
            dialog.dismiss()
            // Yes reuses the cancel button's click, which finishes the activity.
            activity.binding.actions.performClick()
        }
    }

    class SummaryNoteDialogListener(val activity: SummaryNoteActivity) :
        DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {

            dialog.dismiss()
        }
    }

    // endregion

    companion object {
        const val INITIAL_INDEX: Int = 0
    }
}

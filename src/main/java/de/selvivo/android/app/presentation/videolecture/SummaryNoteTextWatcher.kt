package de.selvivo.android.app.presentation.videolecture

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * A [TextWatcher] implementation to dynamically update the UI based on the summary note text.
 *
 */
class SummaryNoteTextWatcher constructor(
    private val activity: SummaryNoteActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Trimmed text decides the buttons, so whitespace-only input counts as empty. Example: note
     * "abc", typed " abc " gives cancel.
     */
    override fun afterTextChanged(editable: Editable?) {
        val toBeSavedText = editable.toString().trim()
        val binding = activity.binding
        with(binding) {
            if (toBeSavedText.isEmpty() && activity.note != null) {
                //show the delete button, nothing is typed and a note exists
                btnDelete.visibility = View.VISIBLE
                // Delete and cancel are never visible together.
                btnCancel.visibility = View.GONE
            } else if ((toBeSavedText.isNotEmpty() || activity.note != null) &&
                (activity.note == null || toBeSavedText != activity.note?.content.toString().trim())
            ) {
                //show the save button, text is typed and it's different (trimmed) from note
                btnDelete.visibility = View.GONE
                btnCancel.visibility = View.GONE
                btnSave.visibility = View.VISIBLE
                // Return early so the trailing GONE below does not hide save again.
                return
            } else {
                //show the cancel button, not typed, or the value is the same as note text
                btnDelete.visibility = View.GONE
                btnCancel.visibility = View.VISIBLE
            }

            //in both other cases, the save button should be gone
            btnSave.visibility = View.GONE
        }
    }
}

/*
 * Closes the dialog and finishes the summary note activity, whichever button was pressed.
 */
package de.selvivo.android.app.presentation.videolecture

import android.content.DialogInterface

class SummaryNoteDialogListener(val activity: SummaryNoteActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        with(activity) {
            dialog.dismiss()
            finish()
        }
    }
}

/*
 * Saves the summary-note switch state in the preferences for the current user each time the
 * checked state changes.
 */
package de.selvivo.android.app.presentation.videolecture.notes

import android.widget.CompoundButton

class NotesCheckedListener(activity: NotesSettingsActivity) :
    CompoundButton.OnCheckedChangeListener {

    val activity: NotesSettingsActivity

    init {
        this.activity = activity
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val user = activity.userRepository.currentUser
        // Nothing is stored when no user is signed in or the user has no uId.
        if (user != null) {
            var id = user.uId
            if (id != null) {
                activity.preferences.setSummaryNoteOn(id, isChecked)
            }
        }
    }
}

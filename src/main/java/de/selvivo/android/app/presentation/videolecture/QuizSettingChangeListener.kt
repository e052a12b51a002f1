/*
 * Saves the switch state as the current user's quiz preference. With no current user or no uId,
 * the change is not saved.
 */
package de.selvivo.android.app.presentation.videolecture

import android.widget.CompoundButton

class QuizSettingChangeListener(private val activity: QuizSettingsActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        activity.userRepository.currentUser?.uId?.let {
            activity.preferences.setQuizOn(it, isChecked)
        }
    }
}

/*
 * Runs one of two deferred actions chosen by an integer code, casting target and argument at run
 * time to the types that action needs.
 */
package de.selvivo.android.app.presentation.videolecture.notes

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.google.android.exoplayer2.drm.DrmSessionEventListener

class ActionRunnable(
    val action: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
    override fun run() {
        // Action 0 tells a DRM session listener of loaded keys. Every other value treats target as
        // an EditText and argument as a NotesFragment.
        when(action){
            0 -> {
                // The dispatcher supplies the window index and media period id, telling the
                // listener which media period the loaded keys belong to.
                val conceptAction = target as DrmSessionEventListener.EventDispatcher
                (argument as DrmSessionEventListener).onDrmKeysLoaded(conceptAction.windowIndex, conceptAction.mediaPeriodId)
            }
            else -> {
                val editText = target as EditText
                val fragment = argument as NotesFragment
                // Focus is taken first because showSoftInput acts on the view that will receive
                // input; SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
                editText.requestFocus()
                val inputMethodManager = fragment.requireContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as? InputMethodManager
                // If the lookup yields no InputMethodManager, the as? cast gives null and no
                // keyboard is shown.
                inputMethodManager?.showSoftInput(
                    editText,
                    InputMethodManager.SHOW_FORCED
                )
            }
        }
    }
}

/*
 * Runs a deferred UI step chosen by kind. Kind 0 focuses the binding's searchEdit and forces the
 * soft keyboard open. Any other value hands a ScanPageActivity and a bitmap to
 * saveBitmapAndUpload. target and argument must match the chosen kind, because the unchecked casts
 * throw ClassCastException otherwise.
 */
package de.selvivo.android.app.presentation.videolecture.discussion

import android.graphics.Bitmap
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.ui.binding.SearchListBinding
import de.selvivo.android.module.bookmatcher.ScanPageActivity

class ViewRunnable (val kind : Int, val target : Any?, val argument : Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> kbEnable()
            else -> bookmatcherSave()
        }
    }

    // Focuses the input field and opens the soft keyboard for it.
    private fun kbEnable() {
        val binding : SearchListBinding = target as SearchListBinding
        val fragment : DiscussionFragment = argument as DiscussionFragment
        val t : Int = DiscussionFragment.DEFAULT_VALUE
        val view : View = binding.searchEdit
        view.requestFocus()
        // requireContext throws if the fragment is detached.
        val imgr = (fragment.requireContext().getSystemService("input_method") as? InputMethodManager)!!
        imgr.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    private fun bookmatcherSave(){
        val activity : ScanPageActivity = target as ScanPageActivity
        // A null argument passes through as a null bitmap.
        val bitmap : Bitmap? = argument as Bitmap?
        ScanPageActivity.saveBitmapAndUpload(activity, bitmap)
    }

}

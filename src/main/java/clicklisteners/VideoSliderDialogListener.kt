/*
 * Dismisses the dialog on any button press and ignores which button it was.
 */
package clicklisteners

import android.content.DialogInterface

class VideoSliderDialogListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}

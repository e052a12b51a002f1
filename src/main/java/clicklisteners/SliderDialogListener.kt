/*
 * Dismisses the dialog on any button press, whatever button was pressed.
 */
package clicklisteners

import android.content.DialogInterface

class SliderDialogListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}

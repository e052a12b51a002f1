/*
 * Dialog button handler whose kind chooses the action. Kind 0 dismisses target as a
 * RestorePurchasesDialog; any other value passes target and the dialog to
 * RequestedOrientationActivity.onPleaseLoginConfirmed.
 */
package de.selvivo.android.app.presentation.billing

import android.content.DialogInterface
import de.selvivo.android.ui.RequestedOrientationActivity

class DialogClickListener(
    private val target: Any,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // kind selects how target is handled: 0 dismisses the dialog fragment
        when (kind) {
            // target must match kind, or the cast throws ClassCastException on click.
            0 -> (target as RestorePurchasesDialog).dismiss()
            else -> RequestedOrientationActivity.onPleaseLoginConfirmed(target as RequestedOrientationActivity, dialog)
        }
    }
}

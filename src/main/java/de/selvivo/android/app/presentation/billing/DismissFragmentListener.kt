/*
 * Dialog button handler that dismisses the given RestorePurchasesFragment, whichever button was
 * pressed.
 */
package de.selvivo.android.app.presentation.billing

import android.content.DialogInterface

class DismissFragmentListener(
    private val fragment: RestorePurchasesFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.dismiss()
    }
}

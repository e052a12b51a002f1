/*
 * On any dialog button press, sends the fragment's mediator to the report bug view; the dialog and
 * button index play no part.
 */
package de.selvivo.android.app.presentation.billing

import android.content.DialogInterface

class ReportBugDialogListener(private val fragment: SubscriptionFragment) : DialogInterface.OnClickListener {

    override fun onClick(
            dialog: DialogInterface,
            which: Int
    ) {
        val mediator = fragment.mediator
        fragment.context
        mediator.onNavigate("report_bug_view")
    }

}

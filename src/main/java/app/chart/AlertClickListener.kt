package app.chart

import android.app.AlertDialog
import android.view.View
import app.presentation.duedate.DialogButtonListener
import de.selvivo.android.app.presentation.videolecture.SummaryNoteActivity

/**
 * type 0 needs an AssignmentsChartFragment and shows a dialog; any other type needs a
 * SummaryNoteActivity and finishes it.
 */
class AlertClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val fragment = target as AssignmentsChartFragment
                val builder = AlertDialog.Builder(fragment.context)
                builder.setMessage(fragment.getString(2132017321))
                builder.setTitle(fragment.getString(2132017323))
                // Only a negative button is offered.
                builder.setNegativeButton(fragment.getString(2132017322), DialogButtonListener(0))
                builder.create().show()
            }
            else -> {
                (target as SummaryNoteActivity).finish()
            }
        }
    }
}

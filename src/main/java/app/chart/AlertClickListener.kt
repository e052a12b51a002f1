/*
 * One click listener whose action depends on type. Type 0 shows an information dialog for an
 * AssignmentsChartFragment. Any other value finishes a SummaryNoteActivity. target must be of the
 * class its type expects, or the cast throws ClassCastException when clicked.
 */
package app.chart

import android.app.AlertDialog
import android.view.View
import app.presentation.duedate.DialogButtonListener
import de.selvivo.android.app.presentation.videolecture.SummaryNoteActivity

class AlertClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val fragment = target as AssignmentsChartFragment
                // The dialog uses the fragment's context and string resources, so the fragment
                // must be attached when the click arrives.
                val builder = AlertDialog.Builder(fragment.context)
                builder.setMessage(fragment.getString(R.string.assignments_chart_info_message))
                builder.setTitle(fragment.getString(R.string.assignments_chart_info_title))
                builder.setNegativeButton(fragment.getString(R.string.action_close), DialogButtonListener(0))
                builder.create().show()
            }
            else -> {
                (target as SummaryNoteActivity).finish()
            }
        }
    }
}

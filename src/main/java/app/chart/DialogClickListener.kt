/*
 * One click listener whose action depends on type. Type 0 shows a DatePickerDialog, and type 1
 * opens notes settings from a SummaryNoteActivity. Type 2 refreshes a HomeFragment, and any other
 * value starts the quiz of a QuizOverviewFragment. listener is cast to the class its type needs; a
 * mismatch throws ClassCastException on click.
 */
package app.chart

import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import app.home.HomeFragment
import app.quiz.QuizOverviewFragment
import de.selvivo.android.app.presentation.videolecture.SummaryNoteActivity
import de.selvivo.android.app.presentation.videolecture.notes.NotesSettingsActivity

class DialogClickListener(val listener: View.OnCreateContextMenuListener, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                (listener as DatePickerDialog).show()
            }
            1 -> {
                val activity = listener as SummaryNoteActivity
                // The activity is both the intent's context and the caller, so the settings screen
                // opens on top of it.
                activity.startActivity(Intent(activity, NotesSettingsActivity::class.java))
            }
            2 -> {
                (listener as HomeFragment).onRefresh()
            }
            else -> {
                QuizOverviewFragment.startQuiz(listener as QuizOverviewFragment)
            }
        }
    }
}

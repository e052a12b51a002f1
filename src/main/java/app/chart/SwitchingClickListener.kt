/*
 * One click listener whose action depends on type. Type 0 hides the assignments chart summary.
 * Type 1 sends a back press to a SummaryNoteActivity. Type 2 restarts HomeMedActivity in a fresh
 * task from a BookmarksListFragment. Any other value triggers the spaced repetition reset. target
 * must match its type, or the cast throws ClassCastException.
 */
package app.chart

import android.content.Intent
import android.view.View
import app.bookmark.ui.BookmarksListFragment
import de.selvivo.android.app.presentation.videolecture.SummaryNoteActivity
import de.selvivo.android.module.home.HomeMedActivity
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionFragment

class SwitchingClickListener(val target: Any, val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                AssignmentsChartFragment.hideSummary(target as AssignmentsChartFragment)
            }

            1 -> {
                (target as SummaryNoteActivity).onBackPressedDispatcher.onBackPressed()
            }

            2 -> {
                val fragment = target as BookmarksListFragment
                val intent = Intent(fragment.context, HomeMedActivity::class.java)
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.flags = 268468224
                intent.putExtra("Extra_tab", HomeMedActivity.homeTabPosition)
                // Because of the flags set above, the existing task is cleared, so the home screen
                // becomes the only activity and back does not return here.
                fragment.startActivity(intent)
            }

            else -> {
                SpacedRepetitionFragment.onResetClick(target as SpacedRepetitionFragment)
            }
        }
    }
}

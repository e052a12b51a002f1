/*
 * Routes a click, by action code, to one of four handlers and casts target to the type that code
 * expects, so a mismatched pair throws ClassCastException.
 */
package calvonix

import android.app.Activity
import android.content.Intent
import android.view.View
import app.events.ProgressRequest
import app.home.HomeDashboardAdapter
import de.selvivo.android.model.Category
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment
import org.greenrobot.eventbus.EventBus

class FilterClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(action) {
            // Sends RESULT_OK with "type" and "status" extras to the host activity and finishes
            // it; a fragment with no activity does nothing.
            0 -> (target as CalvoNixFragment).apply {
                val data = Intent().apply {
                    putExtra("type", viewModel.type)
                    putExtra("status", viewModel.status)

                }
                activity?.setResult(Activity.RESULT_OK, data)
                activity?.finish()
            }
            1 -> HomeDashboardAdapter.showProgressTab(target as HomeDashboardAdapter)
            2 -> (target as Category).apply {
                EventBus.getDefault().post(ProgressRequest(catalog.uid, uid))
            }
            else -> SpacedRepetitionQuestionFragment.submitAnswerConfidence1(target as SpacedRepetitionQuestionFragment)
        }
    }

}

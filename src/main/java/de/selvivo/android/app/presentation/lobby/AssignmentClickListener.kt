/*
 * Turns a click on an assignment into a launch of the question-bank web view. The assignment's
 * canResume flag picks both the id put into a new QbankItem and the URL type sent with it. The
 * fragment's context then starts the activity.
 */
package de.selvivo.android.app.presentation.lobby

import android.content.Context
import android.view.View
import de.selvivo.android.app.core.data.lobby.ExamAssignment
import de.selvivo.android.dao.model.qbank.QbankItem
import de.selvivo.android.module.qbank.QOTDWebviewActivity
import de.selvivo.android.module.qbank.model.QbankUrlType

// Opens the assigned test, resuming the last attempt when that is possible.
class AssignmentClickListener(
    val assignment: ExamAssignment,
    val fragment: LobbyFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val qbankItem: QbankItem
        val context: Context
        val qbankUrlType: QbankUrlType
        // A true flag pairs lastAttemptId with RESUME_ASSIGNED_TEST, and a false one pairs testId
        // with CREATE_TEST_ATTEMPT.
        when (assignment.canResume) {
            true -> {
                qbankItem = QbankItem().apply { setId(assignment.lastAttemptId) }
                // A detached fragment has no context, so the click is dropped without starting
                // anything.
                context = fragment.context ?: return
                qbankUrlType = QbankUrlType.RESUME_ASSIGNED_TEST
            }
            false -> {
                qbankItem = QbankItem().apply { setId(assignment.testId) }
                context = fragment.context ?: return
                qbankUrlType = QbankUrlType.CREATE_TEST_ATTEMPT
            }
        }
        context.startActivity(QOTDWebviewActivity.createIntent(fragment.context, qbankItem, qbankUrlType))
    }
}

/*
 * Completes a report-mistake request for its activity. Both outcomes dismiss the progress dialog
 * and show a message, but only success closes the activity.
 */
package de.selvivo.android.app.presentation.videolecture

import android.app.Activity
import android.content.Intent
import app.network.callback.ApiError
import app.network.callback.ResultCallback
import app.prefs.MessageHelper
import de.selvivo.android.R
import zendesk.support.Request

class ReportMistakeCallback(private val activity: ReportMistakeActivity) : ResultCallback<Request>() {
    override fun onSuccess(result: Request?) {
        with(activity) {
            progressDialog?.dismiss()
            MessageHelper.showMessage(application.applicationContext, application.getString(R.string.message_request_sent))

            // Returns RESULT_OK with resume_player_time set to true to the activity that started
            // this one.
            setResult(Activity.RESULT_OK, Intent().putExtra("resume_player_time", true))
            finish()
        }
    }

    /**
     * On error the activity stays open.
     */
    override fun onError(errorResponse: ApiError) {
        with(activity) {
            progressDialog?.dismiss()
            MessageHelper.showMessage(application.applicationContext, application.getString(R.string.something_went_wrong))

        }
    }
}

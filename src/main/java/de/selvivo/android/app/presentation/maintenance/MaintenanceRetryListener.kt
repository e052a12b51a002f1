/*
 * Retry button handler: each click calls ApiService.getBookList, passing the maintenance activity.
 */
package de.selvivo.android.app.presentation.maintenance

import android.view.View
import de.selvivo.android.service.api.ApiService

class MaintenanceRetryListener(val activity: MaintenanceModeActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        ApiService.getBookList(activity)
    }

}

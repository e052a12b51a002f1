/*
 * Marks the host activity's result as OK, then triggers a back press through its dispatcher.
 */
package de.selvivo.android.app.presentation.billing

import android.app.Activity

class BackPressRunnable(private val fragment: SubscriptionFragment) : Runnable {

    override fun run() {
        fragment.activity?.setResult(Activity.RESULT_OK)
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }

}

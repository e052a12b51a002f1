/*
 * Forwards only activity creation to the supplied callback, so a caller can act on each activity
 * as it is created. Every other lifecycle event is accepted and ignored.
 */
package com.yariksoffice.lingver

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal class ActivityLocaleCallbacks(private val creationCallback: (Activity) -> Unit) :
    Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        creationCallback(activity)
    }

    /**
     * These empty overrides exist because the interface requires every method to be implemented.
     */
    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

}

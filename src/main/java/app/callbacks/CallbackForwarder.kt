/*
 * Lets one object act as several listener types by casting target to whatever each callback needs.
 */
package app.callbacks

import android.os.Bundle
import com.android.volley.Response
import com.android.volley.VolleyError
import events.BundleListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Continuation

/**
 * Forwards a callback to the wrapped target; the target's type depends on which callback is invoked.
 */
class CallbackForwarder(val target: Any) : BundleListener, Response.ErrorListener, Continuation<Boolean, Any>,
    com.google.android.material.tabs.g_2.b_2 {
    /**
     * Each callback casts target to a different type, so a target of the wrong type for that
     * callback throws ClassCastException.
     */
    override fun onBundleReceived(bundle: Bundle?) {
        RestorePurchasesFragment.handleBundle(target as RestorePurchasesFragment, bundle)
    }

    override fun then(task: Task<Boolean>): Any =
        com.google.firebase.remoteconfig.a_2.c(target as com.google.firebase.remoteconfig.a_2, task)

    override fun onErrorResponse(error: VolleyError) {
        val fn = target as (Throwable) -> Unit
        // The function is called before the stack trace is printed.
        fn(error)
        error.printStackTrace()
    }
}

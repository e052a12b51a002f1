package base

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Base of [de.selvivo.android.SelvivoApplication]. ForegroundBackgroundListener calls
 * [onAppForeground] each time the process comes to the foreground (ON_START); the app does not
 * override it, and nothing in the tree gives the hook any further work.
 */
open class BaseApplication : Application() {

    open fun onAppForeground() {
    }

    /**
     * True while none of the app's screens is started, so that a message would not be seen.
     */
    fun isInBackground(): Boolean =
        !ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
}

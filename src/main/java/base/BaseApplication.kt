package base

import android.app.Application

/**
 * Base of [de.selvivo.android.SelvivoApplication]. ForegroundBackgroundListener calls
 * [onAppForeground] each time the process comes to the foreground (ON_START); the app does not
 * override it, and nothing in the tree gives the hook any further work.
 */
open class BaseApplication : Application() {

    open fun onAppForeground() {
    }
}

package base

import android.view.ViewGroup
import app.ui.RefreshableFragment

/**
 * Base of the course structure screens (CourseTrinityFragment): the login and network state they
 * branch on, and the refresh indicator. Written from its callers.
 */
open class StructureBaseFragment : RefreshableFragment() {

    val isLoggedIn: Boolean
        get() = preferences.isLoggedIn()

    /** True when there is no network or nobody is logged in. */
    fun isOfflineOrLoggedOut(): Boolean = application?.isNetworkAvailable != true || !isLoggedIn

    fun showRefreshing(fragmentView: ViewGroup) {
        findRefreshLayout(fragmentView)?.isRefreshing = true
    }
}

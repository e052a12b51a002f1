package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Shows the refresh indicator of the [refreshLayout].
 */
class RefreshRunnable(private val refreshLayout: SwipeRefreshLayout) : Runnable {

    override fun run() {
        refreshLayout.isRefreshing = true
    }
}

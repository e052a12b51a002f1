package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Pull-to-refresh of the [layout] is enabled only while the [recyclerView] is scrolled to its top.
 */
class RecyclerScrollListener(
    private val fragment: RefreshableFragment,
    private val recyclerView: RecyclerView,
    private val layout: ViewGroup
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val atTop = recyclerView.childCount == 0 || !recyclerView.canScrollVertically(-1)
        RefreshableFragment.findRefreshLayout(layout)?.isEnabled = atTop
    }
}

package ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives a list that sits inside a scrolling screen its look: a vertical list that scrolls with
 * the screen. Written from its caller (the course screen's second list).
 */
object ViewStyler {
    @JvmStatic
    fun style(list: RecyclerView) {
        if (list.layoutManager == null) {
            list.layoutManager = LinearLayoutManager(list.context)
        }
        list.isNestedScrollingEnabled = false
    }
}

/*
 * Adapts layouts to tablets as chosen by the R.bool.isTablet resource. Lists get a two-column
 * vertical staggered grid instead of a linear list, and views get a width capped at the shorter
 * screen side.
 */
package app.ui.insets

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import de.selvivo.android.R

//Set two (tablet) or one (phone) columns.
fun RecyclerView.setupRecyclerLayout() {
    layoutManager = if (resources.getBoolean(R.bool.isTablet)) {
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    } else {
        LinearLayoutManager(context)
    }
}

//Limit the width to the shorter screen side. Apply only on tablet.
fun View.limitWidthToShortSide() {
    if (resources.getBoolean(R.bool.isTablet)) {
        val displayMetrics = Resources.getSystem().displayMetrics
        val layoutParams = this.layoutParams
        val screenHeight = displayMetrics.heightPixels
        val screenWidth = displayMetrics.widthPixels
        // Picks the smaller side, so on a 1920x1200 pixel screen the width becomes 1200.
        if (screenWidth > screenHeight) {
            layoutParams.width = screenHeight
        } else {
            layoutParams.width = screenWidth
        }
        // Assigning layoutParams back makes the view apply the new width.
        this.layoutParams = layoutParams
    }
}

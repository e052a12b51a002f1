/*
 * Routes a tap on a caption row to the adapter's listener, along with that row's caption and
 * position.
 */
package de.selvivo.android.app.presentation.videolecture

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CaptionClickListener(
    val adapter: CaptionsAdapter,
    val viewHolder: CaptionsAdapter.CaptionViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        // NO_POSITION means the holder is not bound to an item, so the tap is ignored.
        if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return
        adapter.mItemClickListener.onCaptionSelected(adapter.getCaption(viewHolder.adapterPosition), viewHolder.adapterPosition)
    }

}

/*
 * Handles a tap on a transcript row. It looks up the row's current adapter position, selects that
 * segment in the adapter and passes the item to the click callback.
 */
package de.selvivo.android.app.presentation.videolecture.transcript

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import transcript.TranscriptItem

class TranscriptItemClickListener(
    private val adapter: TranscriptAdapter,
    private val viewHolder: TranscriptAdapter.TranscriptViewHolder,
    private val onItemClick: (TranscriptItem) -> Unit
) : View.OnClickListener {

    override fun onClick(view: View) {
        // select item
        val position = viewHolder.bindingAdapterPosition
        // A holder with no adapter position, for example during removal, cannot be mapped to a
        // segment, so the tap is ignored.
        if (position == RecyclerView.NO_POSITION) return
        val item = adapter.segments[position]
        adapter.selectSegment(item.start, TranscriptAdapter.TranscriptViewHolderSelection)
        onItemClick.invoke(item)
    }
}

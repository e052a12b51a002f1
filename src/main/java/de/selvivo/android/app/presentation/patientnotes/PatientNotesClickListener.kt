/*
 * Dispatches a row click by type: 0 opens the tapped patient note through the adapter's listener,
 * any other value passes the payload as a Bookmark to BookmarkListsAdapter.onBookmarkClick.
 */
package de.selvivo.android.app.presentation.patientnotes

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.selvivo.android.model.Bookmark
import app.bookmark.adapter.BookmarkListsAdapter

// Click handler shared by adapters; the type selects the target adapter
class PatientNotesClickListener(
    val adapter: RecyclerView.Adapter<*>,
    val payload: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val adapter = adapter as PatientNotesAdapter
                val holder = payload as PatientNotesAdapter.NoteViewHolder
                // NO_POSITION means the holder is detached or its data pending; returning avoids
                // getItem(-1) throwing.
                if (holder.adapterPosition == RecyclerView.NO_POSITION) return
                adapter.listener.onOpen(adapter.getItem(holder.adapterPosition))
            }
            else -> BookmarkListsAdapter.onBookmarkClick(adapter as BookmarkListsAdapter, payload as Bookmark)
        }
    }

}

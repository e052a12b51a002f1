/*
 * Forwards a row tap to the adapter's click listener with the item at the row's current position,
 * ignoring taps while the holder has no adapter position.
 */
package home

class ItemClickListener(
    private val adapter: MenuAdapter,
    private val holder: MenuAdapter.MenuViewHolder
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        if (holder.adapterPosition == androidx.recyclerview.widget.RecyclerView.NO_POSITION) return
        adapter.mItemClickListener.onItemClick(adapter.getItem(holder.adapterPosition))
    }
}

package home

class ItemClickListener(
    private val adapter: MenuAdapter,
    private val holder: MenuAdapter.MenuViewHolder
) : android.view.View.OnClickListener {
    /**
     * Position is read at click time; -1 (no position) makes getItem throw.
     */
    override fun onClick(view: android.view.View) {
        adapter.mItemClickListener.onItemClick(adapter.getItem(holder.adapterPosition))
    }
}

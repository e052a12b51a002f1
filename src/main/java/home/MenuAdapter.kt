/*
 * RecyclerView adapter that shows each MenuItem as a row with a title string and an icon, and
 * reports row taps to a MenuItemClickListener. Each view holder installs an ItemClickListener on
 * its row once, when created. At tap time that listener reads the item at the holder's current
 * position through getItem and passes it to mItemClickListener.
 */
package home

import de.selvivo.android.R

class MenuAdapter(
    private val context: android.content.Context?,
    items: ArrayList<model.MenuItem>,
    var mItemClickListener: MenuItemClickListener
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    /**
     * Holds the caller's list reference; nothing here copies it or notifies the view of changes.
     */
    private var items: List<model.MenuItem> = items

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItem(i: Int): model.MenuItem {
        return items[i]
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, i: Int) {
        // The cast holds because onCreateViewHolder only creates MenuViewHolder.
        val menuViewHolder = holder as MenuViewHolder
        val item = items[i]
        // With a null context the title text is set to null, leaving the row without a name.
        menuViewHolder.nameView.text = context?.getString(item.titleRes)
        menuViewHolder.iconView.setImageResource(item.iconRes)
    }

    override fun onCreateViewHolder(viewGroup: android.view.ViewGroup, i: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return MenuViewHolder(android.view.LayoutInflater.from(viewGroup.context).inflate(R.layout.row_home_menu_item, viewGroup, false))
    }

    interface MenuItemClickListener {
        fun onItemClick(menuItem: model.MenuItem)
    }

    inner class MenuViewHolder(v: android.view.View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(v) {
        val iconView: android.widget.ImageView
        val nameView: android.widget.TextView

        init {
            nameView = v.findViewById(R.id.name_text_view)
            iconView = v.findViewById(R.id.icon_image_view)
            // The listener is set once per holder rather than on each bind, and it resolves the
            // position only when tapped.
            v.setOnClickListener(home.ItemClickListener(this@MenuAdapter, this))
        }
    }
}

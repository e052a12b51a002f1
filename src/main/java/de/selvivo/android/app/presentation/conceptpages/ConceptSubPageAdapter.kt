/*
 * Lists one ConceptPages in a RecyclerView in one of two modes: its sub page items when there are
 * any, otherwise its categories. getItemCount and onBindViewHolder make the same test, so a
 * position always indexes the list being shown. Items get a book icon and categories a TV icon.
 * Tapping a title sends the chosen element's id, the whole page and the page's title to the
 * listener.
 */
package de.selvivo.android.app.presentation.conceptpages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.selvivo.android.R
import app.content.ConceptPages

class ConceptSubPageAdapter(private var data: ConceptPages, private val listener: OnSubPageClickListener)
    : RecyclerView.Adapter<ConceptSubPageAdapter.SubPageViewHolder>() {

    interface OnSubPageClickListener {
        fun onItemClick(id: Int, data: ConceptPages, title: String)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SubPageViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_concept_pages,
                viewGroup,
                false)
        return SubPageViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SubPageViewHolder, position: Int) {
        // Sub pages are listed when present, otherwise the categories
        if (data.items.isNotEmpty()) {
            holder.titleView.text = data.items[position].content.title
            holder.imageView.setImageResource(R.drawable.ic_book)
            // Each bind makes a new listener fixed to the position at bind time.
            holder.titleView.setOnClickListener(ConceptPageToggleListener(this, position ))
        } else {
            holder.titleView.text = data.categories[position].title
            holder.imageView.setImageResource(R.drawable.ic_tv)
            holder.titleView.setOnClickListener(ConceptPageSelectListener(this, position ))
        }
    }

    /**
     * Forwards the click and its position to the adapter's private handler.
     */
    private class ConceptPageToggleListener(private val adapter: ConceptSubPageAdapter, private val position: Int) : View.OnClickListener {
        override fun onClick(view: View?) {
            adapter.onSubPageClicked(position)
        }
    }

    private class ConceptPageSelectListener(private val adapter: ConceptSubPageAdapter, private val position: Int) : View.OnClickListener {
        override fun onClick(view: View?) {
            adapter.onCategoryClicked(position)
        }
    }

    override fun getItemCount(): Int {
        // Example: 3 items and 5 categories gives 3; no items and 5 categories gives 5.
        return if (data.items.isNotEmpty()) data.items.size else data.categories.size
    }

    private fun onSubPageClicked(position: Int) {
        // The local data shadows the property, so this.data is needed to pass the whole page and
        // its title.
        val data = data.items[position]
        listener.onItemClick(data.id, this.data, this.data.title)
    }

    private fun onCategoryClicked(position: Int) {
        val data = data.categories[position]
        listener.onItemClick(data.id, this.data, this.data.title)
    }

    /**
     * Replaces the page and redraws every row; the mode is chosen again from the new data.
     */
    fun setSubPages(subPages: ConceptPages) {
        this.data = subPages
        notifyDataSetChanged()
    }

    inner class SubPageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.tv_titile)
        val imageView: ImageView = view.findViewById(R.id.image_url)
    }
}

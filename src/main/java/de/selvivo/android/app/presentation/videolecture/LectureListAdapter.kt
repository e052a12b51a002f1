/*
 * Turns a list of Media into RecyclerView rows that each show the item's label, and passes row
 * clicks to a listener. Rows are inflated in onCreateViewHolder and filled by position in
 * onBindViewHolder. Each holder sets its click handler once, in init. At click time the handler
 * looks up the item by the holder's current adapter position, so a recycled row reports whatever
 * item it is now bound to.
 */
package de.selvivo.android.app.presentation.videolecture

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.selvivo.android.R
import de.selvivo.android.model.Media
import io.realm.RealmList

class LectureListAdapter(private val items: List<Media>, private val mItemClickListener: OnItemClickListener) :
        RecyclerView.Adapter<LectureListAdapter.TitleViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): TitleViewHolder {
        // Passing false for attachToRoot is required because RecyclerView adds the row view to the
        // parent itself.
        return TitleViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.lecture_list_item, viewGroup, false))
    }

    /**
     * An out-of-range position throws, which is why the click handler first checks for
     * NO_POSITION.
     */
    fun getItem(position: Int) = items[position]

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        val item = items[position]

        holder.title.text = item.label
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface OnItemClickListener {

        fun onItemClick(item: Media, position: Int)
    }

    inner class TitleViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        val title: TextView

        init {
            // Construction fails if the inflated layout has no TextView with this id.
            title = v.findViewById(R.id.title) as TextView

            // Reports the clicked item and its position to the listener
            v.setOnClickListener { if (adapterPosition != RecyclerView.NO_POSITION) mItemClickListener.onItemClick(getItem(adapterPosition), adapterPosition) }
        }
    }
}

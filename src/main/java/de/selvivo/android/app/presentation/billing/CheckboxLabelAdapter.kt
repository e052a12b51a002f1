/*
 * RecyclerView adapter that shows each string of a fixed array as a label row. The item count is
 * the array length, and position n binds the string at index n.
 */
package de.selvivo.android.app.presentation.billing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.selvivo.android.R

class CheckboxLabelAdapter(private var items: Array<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_checkbox_label, parent, false)
        return LabelViewHolder(view)
    }

    /**
     * The holder cast always holds, since onCreateViewHolder creates a LabelViewHolder for every
     * view type.
     */
    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
    ) {
        (holder as LabelViewHolder).label.setText(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class LabelViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Looked up once per holder, so rebinding does not search the view tree again.
         */
        val label: TextView = view.findViewById(R.id.checkbox_label)

    }

}

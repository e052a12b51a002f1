/*
 * Shows one row per caption with its translated language code, and adds the active label to the
 * row whose position equals selectedIndex. Each created holder wires its view to a
 * CaptionClickListener, which reads the caption back through getCaption and reports it to
 * mItemClickListener.
 */
package de.selvivo.android.app.presentation.videolecture

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.selvivo.android.R
import de.selvivo.android.model.Caption

class CaptionsAdapter(
    private val context: Context,
    private var selectedIndex: Int,
    private var captions: List<Caption>,
    val mItemClickListener: CaptionSelectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface CaptionSelectListener {
        fun onCaptionSelected(data: Caption, selected: Int)
    }

    inner class CaptionViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val titleView: TextView = v.findViewById(R.id.title)

        init {
            // The listener is set once per created holder, not per bind, because it resolves the
            // position at click time.
            v.setOnClickListener(CaptionClickListener(this@CaptionsAdapter, this))
        }
    }

    fun getCaption(pos: Int): Caption = captions.get(pos)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CaptionViewHolder
        val currentCaption = captions[position]
        viewHolder.titleView.text =
            if (selectedIndex == position)
                // For example, selectedIndex 2 at position 2 gives the code, a space, then the
                // lo_active text, while other rows show only the code.
                String.format("%s %s", currentCaption.translatedLanguageCode, context.getString(R.string.lo_active))
            else currentCaption.translatedLanguageCode
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CaptionViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.row_simple_text2,
                viewGroup,
                false
            )
        )

    override fun getItemCount(): Int = captions.size

}

/*
 * Binds a growing list of notes to recycler rows. Callers append pages with addItems or empty the
 * list with clearItems, and each change triggers a full rebind. Every row shows a date title, the
 * note text and the category name, and its button reports the note to the supplied listener.
 */
package de.selvivo.android.app.presentation.home.notes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.size.DurationFormat
import de.selvivo.android.R
import notemodel.NoteItem
import java.text.DateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * The list passed in is mutated in place by addItems and clearItems, so the caller's reference
 * sees the same contents.
 */
class NotesAdapter(
    private val context: Context,
    private val items: ArrayList<NoteItem>,
    private val listener: OnNoteSelectedListener
) : RecyclerView.Adapter<NotesAdapter.NoteViewHolder>() {

    fun addItems(items: List<NoteItem>) {
        this.items.addAll(items)
        // notifyDataSetChanged rebinds every visible row, not only the appended range.
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        val item = items[position]
        // The timestamp is taken as seconds and multiplied by 1000 for Date, so 60 becomes 60000
        // ms.
        val time = Date(item.timestamp * 1000)
        val dateString = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(time)

        // Simple notes show only the date and the summary label. Other notes hide the label and
        // append the formatted position in upper case, giving a title of the form date | TIME.
        if (item.isSimple) {
            holder.titleView.text = dateString
            holder.summaryLabelView.visibility = View.VISIBLE
        } else {
            holder.summaryLabelView.visibility = View.GONE

            val duration = DurationFormat.formatDuration(item.position)
            val timeString = context.getString(R.string.notes_at_time, duration).uppercase()

            holder.titleView.text = "$dateString | $timeString"
        }

        holder.textView.text = item.text
        holder.metadataView.text = item.text
        holder.smallTextView.text = item.category.getName()

        // The listener is reattached on every bind, so a recycled row reports the note it now
        // shows.
        holder.actionButton.setOnClickListener { listener.onNoteSelected(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        return NoteViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.note_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class NoteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.note_metadata)
        val textView: TextView = view.findViewById(R.id.note_text)
        val metadataView: TextView = view.findViewById(R.id.note_small_text)
        val actionButton: Button = view.findViewById(R.id.note_button)
        val smallTextView: TextView = view.findViewById(R.id.lecture_title)
        private val showMoreView: TextView = view.findViewById(R.id.note_show_more)
        val summaryLabelView: TextView = view.findViewById(R.id.note_summary_label)
    }

    interface OnNoteSelectedListener {
        fun onNoteSelected(noteItem: NoteItem)
    }
}

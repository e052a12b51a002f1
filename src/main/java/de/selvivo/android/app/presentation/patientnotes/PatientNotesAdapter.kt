/*
 * Shows PatientNote items in a RecyclerView, one row each with date, clerkship and a sync icon.
 * Row taps go through PatientNotesClickListener type 0 to the listener's onOpen. showMenu builds
 * the overflow popup, and handleMenuItem turns an edit choice into onEdit at once and a delete
 * choice into onDelete only after a confirmation dialog. setNotes replaces the whole list and
 * redraws every row.
 */
package de.selvivo.android.app.presentation.patientnotes

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.notes.PatientNote
import app.notes.PatientNoteData
import de.selvivo.android.R
import io.realm.Realm
import java.text.DateFormat
import java.util.Locale

class PatientNotesAdapter(private val context : Context,
                          notes: ArrayList<PatientNote>,
                          listener: PatientNotesAdapterListener) :  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty and is replaced in init by the constructor's list.
     */
    private var notes = listOf<PatientNote>()
    var listener: PatientNotesAdapterListener

    init {
        this.listener =  listener
        this.notes = notes
    }
    /**
     * Menu items other than delete and edit are ignored. The dialog can't be cancelled by back or
     * outside taps, so only its two buttons close it.
     */
    fun handleMenuItem(adapter: PatientNotesAdapter, details: PatientNote, item: MenuItem) {
        when (item.itemId) {
            R.id.material_menu_delete ->
                // Deletion has to be confirmed first
                AlertDialog.Builder(adapter.context)
                    .setTitle(R.string.delete_patient_note_title)
                    .setMessage(R.string.delete_patient_note_message)
                    .setPositiveButton(R.string.action_delete) { _, _ -> confirmDelete(adapter, details) }
                    .setNegativeButton(R.string.action_cancel) { dialog, _ -> dialog.dismiss() }
                    .setCancelable(false)
                    .show()

            R.id.material_menu_edit ->
                adapter.listener.onEdit(details)
        }
    }

    /**
     * Anchored on the row's overflow button, so the popup opens beside the card that was tapped.
     */
    fun showMenu(adapter: PatientNotesAdapter, holder: PatientNotesAdapter.NoteViewHolder, details: PatientNote) {
        val popup = PopupMenu(adapter.context, holder.overflowButton)
        popup.menuInflater.inflate(R.menu.menu_material, popup.menu)
        popup.setOnMenuItemClickListener(NoteMenuItemClickListener(adapter, details))
        popup.show()
    }

    fun confirmDelete(adapter: PatientNotesAdapter, details: PatientNote) {
        adapter.listener.onDelete(details)
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until getItemCount().
     */
    fun getItem(i: Int): PatientNote {
        return notes[i]
    }

     fun setNotes(data: List<PatientNote>) {
        this.notes = data
        // Rebinds every visible row, so date, sync icon and click targets are all recomputed.
        notifyDataSetChanged()
    }

    /**
     * The date is converted by NoteDateParser.parse and shown in the device locale's long format. The sync icon
     * shows only when a local PatientNoteData exists with this note's id.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // The cast holds because onCreateViewHolder only creates NoteViewHolder.
        val holder = viewHolder as PatientNotesAdapter.NoteViewHolder
        val details = notes[i]
        val date = NoteDateParser.parse(details.noteDate)
        val formatted = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(date)
        holder.dateView.text = formatted
        holder.clerkshipView.text = details.clerkship
        // A Realm instance is opened and closed on each bind; the looked-up note is only checked
        // for null before closing, never read afterwards.
        val realm = Realm.getDefaultInstance()
        val note = PatientNoteData.getNote(realm, details.id)
        holder.syncIcon.visibility = if (note != null) View.VISIBLE else View.GONE
        realm.close()
        // Reset on every bind because recycled holders are rebound to other notes.
        holder.overflowButton.setOnClickListener(NoteActionClickListener(this, holder, details))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        // attachToRoot is false since RecyclerView attaches the row itself.
        val view = inflater.inflate(R.layout.item_patient_note, viewGroup, false)
        return NoteViewHolder(view)
    }

    override fun getItemCount(): Int {
        return notes.size
    }

    interface PatientNotesAdapterListener {
        fun onOpen(note: PatientNote)
        fun onDelete(note: PatientNote)
        fun onEdit(note: PatientNote)
    }

    inner class NoteViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val dateView = itemView.findViewById<TextView>(R.id.date)
        val clerkshipView = itemView.findViewById<TextView>(R.id.clerkship)
         val overflowButton = itemView.findViewById<ImageView>(R.id.card_header_button_overflow)
         val syncIcon = itemView.findViewById<ImageView>(R.id.synch_img)

        init {
           // Set once per holder; the note is looked up from the holder's position at click time,
           // so recycling doesn't route taps to a stale note.
           itemView.setOnClickListener(PatientNotesClickListener(this@PatientNotesAdapter, this, 0))
        }
    }
}

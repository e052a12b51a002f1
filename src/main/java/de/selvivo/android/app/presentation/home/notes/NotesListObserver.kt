/*
 * Handles each page of notes: it appends the page to the fragment's adapter, records whether more
 * pages may follow and toggles the empty-state container.
 */
package de.selvivo.android.app.presentation.home.notes

import android.view.View
import de.selvivo.android.R
import notemodel.NoteItem

internal class NotesListObserver(
    private val fragment: NotesFragment
) : Function1<List<NoteItem>, Unit> {
    override fun invoke(notes: List<NoteItem>) {
        // Exactly 10 results counts as a full page, so more may exist; 9 or fewer marks the last
        // page.
        NotesFragment.setHasMorePages(fragment, notes.size == 10)
        NotesFragment.getNotesAdapter(fragment).addItems(notes)

        val binding = NotesFragment.getBinding(fragment)

        // The empty state shows only when an empty result comes for page 2 or lower. With no query
        // it shows the subtitle, the no-notes title and the button and hides the search view. With
        // a query it puts the query into the title and hides the subtitle and the button.
        if (notes.isEmpty() && NotesFragment.getCurrentPage(fragment) <= 2) {
            binding?.container?.visibility = View.VISIBLE

            val query = NotesFragment.getSearchQuery(fragment)

            if (query == null) {
                binding?.subtitle?.visibility = View.VISIBLE
                binding?.title?.text = fragment.getString(R.string.notes_no_notes_title)
                binding?.button?.visibility = View.VISIBLE
                binding?.searchView?.visibility = View.GONE
            } else {
                binding?.subtitle?.visibility = View.GONE
                binding?.title?.text = String.format(
                    fragment.getString(R.string.no_notes_available_search), query
                )
                binding?.button?.visibility = View.GONE

            }
        } else {
            binding?.container?.visibility = View.GONE
        }
    }
}

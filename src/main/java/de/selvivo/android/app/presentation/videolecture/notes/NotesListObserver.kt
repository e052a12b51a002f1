package de.selvivo.android.app.presentation.videolecture.notes

import de.selvivo.android.model.Note
import kotlin.jvm.internal.Lambda

// Passes the observed notes on to the fragment's adapter
internal class NotesListObserver (private val fragment: NotesFragment) : Lambda<Unit> (1), (List<Note>) -> Unit {

	/**
	 * Each emitted list replaces the adapter's items as received.
	 */
	override fun invoke (notes: List<Note>)
	{ fragment.getAdapter()?.setItems (notes) }
}

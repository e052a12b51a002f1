package app.notes2

import notemodel.NoteItem
import reflect.TypeTokenBase

/**
 * Subclassing keeps the List<NoteItem> type argument at runtime despite erasure.
 */
class NotesListTypeToken : TypeTokenBase<List<NoteItem>>() {}

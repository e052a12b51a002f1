/*
 * Captures the full List<NoteItem> type so Gson can deserialize generically.
 */
package app.notes

import notemodel.NoteItem
import com.google.gson.reflect.TypeToken

class NotesListTypeToken : TypeToken<List<NoteItem>>() {}

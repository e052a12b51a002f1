package de.selvivo.android.app.core.repository.lecture

import reflect.TypeTokenBase
import de.selvivo.android.model.Note

/**
 * Subclassing keeps List<Note> recoverable at runtime despite type erasure.
 */
class LectureNotesListToken : TypeTokenBase<List<Note>>()

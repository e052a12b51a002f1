/*
 * Gson TypeToken that keeps List<Note> as a generic type at runtime.
 */
package de.selvivo.android.app.core.repository.lecture

import com.google.gson.reflect.TypeToken
import de.selvivo.android.model.Note

class LectureNotesListToken : TypeToken<List<Note>>()

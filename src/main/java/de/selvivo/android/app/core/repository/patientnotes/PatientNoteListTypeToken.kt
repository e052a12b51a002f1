/*
 * Captures the generic type List<PatientNote> for Gson deserialization.
 */
package de.selvivo.android.app.core.repository.patientnotes

import app.notes.PatientNote
import com.google.gson.reflect.TypeToken

internal class PatientNoteListTypeToken : TypeToken<List<PatientNote>>()

/*
 * Carries the generic type List<Note> so Gson can deserialize note arrays.
 */
package de.selvivo.android.service.api;

import de.selvivo.android.model.Note;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class NoteListTypeToken extends TypeToken<List<Note>> {

}

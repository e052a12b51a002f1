/*
 * Stores notes for one source. The "notes" array is parsed into Note objects, and
 * Note.insertOrReplace saves them under sourceId. NotesLoadedEvent is then posted even when the
 * key is missing, the value is null or parsing fails with a JSONException.
 */
package de.selvivo.android.service.api;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import de.selvivo.android.model.Note;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import notes.NotesLoadedEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class NotesListener implements Response.Listener {
    public final ApiService service;
    /**
     * Source id passed to insertOrReplace with each parsed batch.
     */
    public final String sourceId;

    public NotesListener(ApiService apiService, String sourceId) {
        this.service = apiService;
        this.sourceId = sourceId;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;

        try {
            if (json.has("notes")) {
                List notes = (List) new Gson().fromJson(json.get("notes").toString(), new NoteListTypeToken().getType());
                // A JSON null under "notes" parses to null and skips the save.
                if (notes != null) {
                    Note.insertOrReplace(notes, this.sourceId);
                }
            }
        } catch (JSONException e) {
            Log.e("ApiService", e.getLocalizedMessage(), e);
        }
        EventBus.getDefault().post(new NotesLoadedEvent());
    }
}

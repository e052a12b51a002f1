/*
 * Volley success callback for a note. It reads the "note" object from the response and applies it
 * to the stored note with the given uid when Gson yields one. It then broadcasts
 * action_notes_changed without extras and posts a LearnProgressEvent.
 */
package apiresponses;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import de.selvivo.android.model.Note;
import de.selvivo.android.service.api.ApiService;

import org.json.JSONException;
import org.json.JSONObject;

import apievents.LearnProgressEvent;

import org.greenrobot.eventbus.EventBus;

public final class NoteFetchListener implements Response.Listener {
    public final String noteUid;
    public final ApiService service;

    public NoteFetchListener(ApiService apiService, String noteId) {
        this.service = apiService;
        this.noteUid = noteId;
    }

    @Override
    public final void onResponse(Object response) {
        String noteId = this.noteUid;
        JSONObject apiResponse = (JSONObject) response;
        Context context = this.service;
        // Throws NullPointerException here when no service was given.
        context.getClass();
        try {
            // A missing "note" key throws JSONException; it is logged, the update and broadcast
            // are skipped, and the event is still posted.
            Note responseNote = (Note) new Gson().fromJson(apiResponse.getJSONObject("note").toString(), Note.class);
            if (responseNote != null) {
                Note.update(noteId, responseNote);
            }
            context.sendBroadcast(new Intent("action_notes_changed"));
        } catch (JSONException e) {
            Log.e("ApiService", e.getLocalizedMessage(), e);
        }
        EventBus.getDefault().post(new LearnProgressEvent());
    }
}

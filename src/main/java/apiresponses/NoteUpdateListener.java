/*
 * Volley success callback for an updated note. The whole response is parsed as a Note, and a
 * NoteUpdateTransaction runs for the note uid in its own Realm. The parsed data is then applied to
 * that note, action_notes_changed is broadcast and a LearnProgressEvent posted.
 */
package apiresponses;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.google.gson.Gson;

import transactions.NoteUpdateTransaction;

import de.selvivo.android.model.Note;
import de.selvivo.android.service.api.ApiService;

import io.realm.Realm;

import org.json.JSONObject;

import apievents.LearnProgressEvent;

import org.greenrobot.eventbus.EventBus;

public final class NoteUpdateListener implements Response.Listener {
    public final String noteUid;
    public final ApiService service;

    public NoteUpdateListener(ApiService apiService, String noteId) {
        this.service = apiService;
        this.noteUid = noteId;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject returnedResponse = (JSONObject) response;
        Context context = this.service;
        context.getClass();
        Note apiResponse = (Note) new Gson().fromJson(returnedResponse.toString(), Note.class);
        String noteUid = this.noteUid;
        // The Realm is closed in finally before Note.update, and a failing transaction skips
        // everything after it.
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(new NoteUpdateTransaction(noteUid));
        } finally {
            realm.close();
        }
        Note.update(noteUid, apiResponse);
        context.sendBroadcast(new Intent("action_notes_changed"));
        EventBus.getDefault().post(new LearnProgressEvent());
    }
}

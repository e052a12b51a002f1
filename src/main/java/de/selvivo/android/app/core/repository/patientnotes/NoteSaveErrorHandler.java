/*
 * A Realm transaction and Volley error listener whose behaviour depends on mode and on what target
 * holds. As a transaction, target is a DownloadQueue that is passed to
 * DownloadQueue.markRunningInTransaction with the transaction's realm. As an error listener, mode
 * 0 logs the error and forwards it to a failure callback. Other modes treat target as a note id:
 * they post a LearnProgressEvent, log the error and, for some statuses, run a
 * NoteDeleteTransaction for that note.
 */
package de.selvivo.android.app.core.repository.patientnotes;

import transactions.NoteDeleteTransaction;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import de.selvivo.android.model.DownloadQueue;
import de.selvivo.android.service.api.ApiService;

import apievents.LearnProgressEvent;

import io.realm.Realm;

import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

import support.ErrorMessages;

public final class NoteSaveErrorHandler implements Response.ErrorListener, Realm.Transaction {
    public final int mode;
    public final Object target;

    public NoteSaveErrorHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void execute(Realm realm) {
        DownloadQueue.markRunningInTransaction((DownloadQueue) target, realm);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                Log.d("PatientNotesRepository", "Error while renaming list : " + ErrorMessages.describe((Function1) target, "$failureHandler", error, "error"));
                ((Function1) target).invoke(error);
                return;
            default:
                String noteId = (String) target;
                EventBus.getDefault().post(new LearnProgressEvent());
                de.selvivo.android.service.api.ApiResponseLogger.logError(error, new StringBuilder("Error when editing a note"), "ApiService");
                // errors without a server response (e.g. no connection) carry no status code
                int statusCode = error.networkResponse != null ? error.networkResponse.statusCode : 0;
                // Only 404 and 405 run the delete; a 500 or a connection error (status 0) leaves
                // the note in place, and this branch calls no failure callback.
                if (statusCode == 404 || statusCode == 405) {
                    Realm realm = Realm.getDefaultInstance();
                    try {
                        realm.executeTransaction(new NoteDeleteTransaction(noteId, 2));
                    } finally {
                        // Closing in finally releases the default Realm instance even if the
                        // delete transaction throws.
                        realm.close();
                    }
                    return;
                }
                return;
        }
    }
}

/*
 * Volley error listener for deleting a note: on failure it posts a NotesRefreshEvent and then a
 * LearnProgressEvent on the default EventBus, and logs the note uid with the error message.
 */
package apiresponses;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import apievents.NotesRefreshEvent;
import org.greenrobot.eventbus.EventBus;

public final class DeleteNoteErrorListener implements Response.ErrorListener {

    public final int uid;

    public DeleteNoteErrorListener(int uid) {
        this.uid = uid;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        // The same pair of events is posted on success by RealmTransactionResponseListener, so
        // subscribers are notified either way.
        EventBus.getDefault().post(new NotesRefreshEvent());
        // the delete has reported back: the sync adapter counts it done
        EventBus.getDefault().post(new apievents.LearnProgressEvent());
        Log.d("ApiService", "Error when deleting a note with uid:" + this.uid + "-" + volleyError.getLocalizedMessage());
    }
}

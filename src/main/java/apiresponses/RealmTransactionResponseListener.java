/*
 * Volley success listener for deleting a note: it runs a DeleteNoteTransaction for the uid in the
 * default Realm, closes the Realm in a finally block, then posts NotesRefreshEvent and
 * LearnProgressEvent.
 */
package apiresponses;

import com.android.volley.Response;

import io.realm.Realm;

import org.json.JSONObject;

import apievents.NotesRefreshEvent;
import org.greenrobot.eventbus.EventBus;

public final class RealmTransactionResponseListener implements Response.Listener {

    public final int uid;

    public RealmTransactionResponseListener(int uid) {
        this.uid = uid;
    }

    @Override
    public final void onResponse(Object rawResponse) {
        JSONObject response = (JSONObject) rawResponse;
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(new DeleteNoteTransaction(this.uid));
        } finally {
            realm.close();
        }
        // Posted only after the Realm is closed, so a transaction that throws skips both events.
        EventBus.getDefault().post(new NotesRefreshEvent());
        // the delete has reported back: the sync adapter counts it done
        EventBus.getDefault().post(new apievents.LearnProgressEvent());
    }
}

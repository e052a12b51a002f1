package spacedrepetition;

import android.util.Log;

import com.android.volley.Response;

import events.RefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The question was taken out of the user's spaced repetition deck; the question screen adjusts
 * its score and moves on when it receives RefreshEvent.
 */
public final class SRQuestionRemoveListener implements Response.Listener<JSONObject> {

    @Override
    public void onResponse(JSONObject response) {
        Log.d("ApiService", "Successfully removed spaced repetition question");
        EventBus.getDefault().post(new RefreshEvent());
    }
}

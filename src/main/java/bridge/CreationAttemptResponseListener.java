package bridge;

import android.util.Log;

import com.android.volley.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import qbankevents.CreateAttemptWithIdEvent;

/**
 * Reads the id of the qbank test attempt the server created and posts it; 0 when the answer has
 * no id.
 */
public final class CreationAttemptResponseListener implements Response.Listener<JSONObject> {

    @Override
    public void onResponse(JSONObject response) {
        int id = response.optInt("id");
        Log.d("ApiService", "Successfully created attempt : " + id);
        EventBus.getDefault().post(new CreateAttemptWithIdEvent(id));
    }
}

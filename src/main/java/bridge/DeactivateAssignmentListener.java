/*
 * On success the response body is ignored; the listener logs and posts SelfAssignmentRemovedEvent
 * on the default EventBus for any subscribed screen.
 */
package bridge;

import android.util.Log;

import app.presentation.duedate.SelfAssignmentRemovedEvent;

import com.android.volley.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The self-assignment was removed on the server.
 */
public final class DeactivateAssignmentListener implements Response.Listener<JSONObject> {

    @Override
    public void onResponse(JSONObject response) {
        Log.d("ApiService", "Successfully deactivated assignment");
        EventBus.getDefault().post(new SelfAssignmentRemovedEvent());
    }
}

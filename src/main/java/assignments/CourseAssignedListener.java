package assignments;

import android.util.Log;

import app.events.AssignmentCompletedEvent;

import com.android.volley.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The course was assigned to the user: the due date screen closes on AssignmentCompletedEvent.
 */
public final class CourseAssignedListener implements Response.Listener<JSONObject> {

    @Override
    public void onResponse(JSONObject response) {
        Log.d("ApiService", "Successfully assigned course : " + response);
        EventBus.getDefault().post(new AssignmentCompletedEvent());
    }
}

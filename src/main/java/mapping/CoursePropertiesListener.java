package mapping;

import app.events.CoursePropertiesEvent;
import app.presentation.duedate.CourseProperties;

import com.android.volley.Response;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The properties of a course that the due date screen estimates the workload from.
 */
public final class CoursePropertiesListener implements Response.Listener<JSONObject> {

    @Override
    public void onResponse(JSONObject response) {
        CourseProperties properties = new Gson().fromJson(response.toString(), CourseProperties.class);
        EventBus.getDefault().post(new CoursePropertiesEvent(properties));
    }
}

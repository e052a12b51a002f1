package mapping;

import android.util.Log;

import com.android.volley.Response;

import events.RefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The category was assigned to the user; the screens that list assignments reload on
 * RefreshEvent.
 */
public final class AssignmentActivationListener implements Response.Listener<JSONObject> {

    @Override
    public void onResponse(JSONObject response) {
        Log.d("ApiService", "Successfully activated assignment : " + response);
        EventBus.getDefault().post(new RefreshEvent());
    }
}

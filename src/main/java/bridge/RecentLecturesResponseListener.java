package bridge;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * The last positions of the user in the lectures of a phase; they are logged.
 */
public final class RecentLecturesResponseListener implements Response.Listener<JSONObject> {

    @Override
    public void onResponse(JSONObject response) {
        Log.d("ApiService", "Successfully got recent lectures list : " + response);
    }
}

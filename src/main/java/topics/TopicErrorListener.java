package topics;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener shared by several ApiService requests; the request type picks the message and
 * the event: 1 is getting assignments chart notifications; 2 is getting selected topic of the user.
 */
public final class TopicErrorListener implements Response.ErrorListener {
    private final int requestType;

    public TopicErrorListener(int requestType) {
        this.requestType = requestType;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (requestType) {
            case 1:
                Log.e("ApiService", "Error while getting assignments chart notifications : " + error.getLocalizedMessage());
                break;
            default:
                Log.e("ApiService", "Error while getting selected topic of the user : " + error.getLocalizedMessage());
                break;
        }
    }
}

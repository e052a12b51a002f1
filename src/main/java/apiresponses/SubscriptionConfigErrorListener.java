package apiresponses;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener shared by several ApiService requests; the request type picks the message and
 * the event: 0 is getting subscription configurations; 1 is getting pre register user flow.
 */
public final class SubscriptionConfigErrorListener implements Response.ErrorListener {
    private final int requestType;

    public SubscriptionConfigErrorListener(int requestType) {
        this.requestType = requestType;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (requestType) {
            case 0:
                Log.e("ApiService", "Error while getting subscription configurations : " + error.getLocalizedMessage());
                break;
            default:
                Log.e("ApiService", "Error while getting pre register user flow : " + error.getLocalizedMessage());
                break;
        }
    }
}

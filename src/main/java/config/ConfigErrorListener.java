package config;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener shared by several ApiService requests; the request type picks the message and
 * the event: 1 is getting selected qbank id; 2 is getting new subscription configurations.
 */
public final class ConfigErrorListener implements Response.ErrorListener {
    private final int requestType;

    public ConfigErrorListener(int requestType) {
        this.requestType = requestType;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (requestType) {
            case 1:
                Log.e("ApiService", "Error while getting selected qbank id : " + error.getLocalizedMessage());
                break;
            default:
                Log.e("ApiService", "Error while getting new subscription configurations : " + error.getLocalizedMessage());
                break;
        }
    }
}

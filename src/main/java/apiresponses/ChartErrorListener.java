package apiresponses;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener shared by several ApiService requests; the request type picks the message and
 * the event: 0 is getting the learning objectives of the lecture; 1 is getting the course properties.
 */
public final class ChartErrorListener implements Response.ErrorListener {
    private final int requestType;

    public ChartErrorListener(int requestType) {
        this.requestType = requestType;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (requestType) {
            case 0:
                Log.e("ApiService", "Error while getting the learning objectives of the lecture : " + error.getLocalizedMessage());
                break;
            default:
                Log.e("ApiService", "Error while getting the course properties : " + error.getLocalizedMessage());
                break;
        }
    }
}

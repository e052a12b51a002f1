package mapping;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener shared by several ApiService requests; the request type picks the message and
 * the event: 1 is getting assignments chart; 2 is logging out.
 */
public final class LogoutErrorListener implements Response.ErrorListener {
    private final int requestType;

    public LogoutErrorListener(int requestType) {
        this.requestType = requestType;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (requestType) {
            case 1:
                Log.e("ApiService", "Error while getting assignments chart : " + error.getLocalizedMessage());
                break;
            default:
                Log.e("ApiService", "Error while logging out : " + error.getLocalizedMessage());
                break;
        }
    }
}

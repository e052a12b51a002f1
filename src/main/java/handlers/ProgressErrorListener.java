package handlers;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of the request for getting progress for lectures and courses: logs the error.
 */
public final class ProgressErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("ApiService", "Error while getting progress for lectures and courses : " + error.getLocalizedMessage());
    }
}

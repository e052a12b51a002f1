package app.logging;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of the email notification state request: only logs.
 */
public final class LoggingErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("c", "Error email notifications get : " + error);
    }
}

package app.bridge;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of the email notification enable/disable request: only logs.
 */
public final class ErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("c", "Error email notifications enable/disable : " + error);
    }
}

package de.selvivo.android.service.api;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * The logging of a failed Volley request, and the
 * listener of ApiService's request that stores the chosen question bank.
 */
public final class ApiResponseLogger implements Response.Listener<JSONObject> {

    /**
     * Logs message followed by the error's localized message under tag.
     */
    public static void logError(VolleyError error, StringBuilder message, String tag) {
        Log.d(tag, message.append(error.getLocalizedMessage()).toString());
    }

    /**
     * The server's answer to storing the chosen question bank; it is only logged.
     */
    @Override
    public void onResponse(JSONObject response) {
        Log.d("ApiService", "Selected qbank id saved: " + response);
    }
}

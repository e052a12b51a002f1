package de.selvivo.android.service.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * ApiService's error listeners, told apart by requestType: 1 is the course
 * author request, 2 the request for a question bank's previous tests.
 */
public final class AuthorsAndTestsErrorListener implements Response.ErrorListener {
    public final int requestType;

    public AuthorsAndTestsErrorListener(int requestType) {
        this.requestType = requestType;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        switch (this.requestType) {
            case 1:
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error while getting course authors : "), "ApiService");
                return;
            default:
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error while getting qbank tests : "), "ApiService");
                return;
        }
    }
}

/*
 * Turns a failed Volley request into one log line under the "ApiService" tag, picking the message
 * prefix from requestType; neither branch posts an event.
 */
package de.selvivo.android.service.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * ApiService's error listeners, told apart by requestType: 1 is the catalogs
 * request, 2 the assignment of a course.
 */
public final class CatalogsErrorListener implements Response.ErrorListener {
    public final int requestType;

    public CatalogsErrorListener(int requestType) {
        this.requestType = requestType;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        switch (this.requestType) {
            case 1:
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error while getting catalogs : "), "ApiService");
                return;
            // Any value other than 1 lands here, not just 2, so 0 or 3 would also log the
            // course-assignment message.
            default:
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error while assigning course : "), "ApiService");
                return;
        }
    }
}

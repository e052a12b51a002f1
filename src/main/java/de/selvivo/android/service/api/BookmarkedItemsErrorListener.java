package de.selvivo.android.service.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * ApiService's error listeners, told apart by requestType: 3 is the progress
 * request for bookmarked courses, 4 the bookmarked lectures request.
 */
public final class BookmarkedItemsErrorListener implements Response.ErrorListener {
    public final int requestType;

    public BookmarkedItemsErrorListener(int requestType) {
        this.requestType = requestType;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        switch (this.requestType) {
            case 3:
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error while getting bookmarked courses progress : "), "ApiService");
                return;
            default:
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error while getting bookmarked lectures : "), "ApiService");
                return;
        }
    }
}

package de.selvivo.android.service.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * ApiService's error listener of the request for a category's items.
 */
public final class CategoryItemsErrorListener implements Response.ErrorListener {

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        ApiResponseLogger.logError(volleyError, new StringBuilder("Error while getting items of the category : "), "ApiService");
    }
}

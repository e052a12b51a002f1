package de.selvivo.android.service.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * ApiService's error listeners, told apart by requestType: 2 is the update of
 * the chosen question bank, 4 the categories progress request.
 */
public final class QbankCategoriesErrorListener implements Response.ErrorListener {
    public final int requestType;

    public QbankCategoriesErrorListener(int requestType) {
        this.requestType = requestType;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        switch (this.requestType) {
            case 2:
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error while saving selected qbank id : "), "ApiService");
                return;
            default:
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error while getting categories progress : "), "ApiService");
                return;
        }
    }
}

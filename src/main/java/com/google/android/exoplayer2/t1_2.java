package com.google.android.exoplayer2;

import de.selvivo.android.service.api.ApiResponseLogger;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * ApiService's error listeners that the minifier grouped into this package: 2 is the update of
 * the chosen question bank, 4 the categories progress request.
 */
public final class t1_2 implements Response.ErrorListener {
    public final int b;

    public t1_2(int b) {
        this.b = b;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        switch (this.b) {
            case 2:
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error while saving selected qbank id : "), "ApiService");
                return;
            default:
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error while getting categories progress : "), "ApiService");
                return;
        }
    }
}

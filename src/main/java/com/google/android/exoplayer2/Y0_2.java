package com.google.android.exoplayer2;

import de.selvivo.android.service.api.ApiResponseLogger;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * ApiService's error listeners that the minifier grouped into this package: 1 is the course
 * author request, 2 the request for a question bank's previous tests.
 */
public final class Y0_2 implements Response.ErrorListener {
    public final int b;

    public Y0_2(int b) {
        this.b = b;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        switch (this.b) {
            case 1:
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error while getting course authors : "), "ApiService");
                return;
            default:
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error while getting qbank tests : "), "ApiService");
                return;
        }
    }
}

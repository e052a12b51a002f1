package com.google.android.exoplayer2;

import de.selvivo.android.service.api.ApiResponseLogger;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * ApiService's error listeners that the minifier grouped into this package: 2 is the bookmarked
 * courses request, 3 the medicine subscription request and 4 the login.
 */
public final class u1_2 implements Response.ErrorListener {
    public final int b;

    public u1_2(int b) {
        this.b = b;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        switch (this.b) {
            case 2:
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error while getting bookmarked courses : "), "ApiService");
                return;
            case 3:
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error while getting medicine subscription : "), "ApiService");
                return;
            default:
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error while logging in : "), "ApiService");
                return;
        }
    }
}

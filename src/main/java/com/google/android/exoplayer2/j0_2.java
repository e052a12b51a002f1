package com.google.android.exoplayer2;

import de.selvivo.android.service.api.ApiResponseLogger;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * ApiService's error listeners that the minifier grouped into this package: 1 is the user's
 * subscription status request, 2 the deactivation of an assignment.
 */
public final class j0_2 implements Response.ErrorListener {
    public final int b;

    public j0_2(int b) {
        this.b = b;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        switch (this.b) {
            case 1:
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error while getting subscription status : "), "ApiService");
                return;
            default:
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error while deactivating assignment : "), "ApiService");
                return;
        }
    }
}

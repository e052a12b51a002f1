package com.google.android.exoplayer2;

import de.selvivo.android.service.api.ApiResponseLogger;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * ApiService's error listener of the request for a category's items, moved into this package by
 * the minifier.
 */
public final class e1_2 implements Response.ErrorListener {

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        ApiResponseLogger.logError(volleyError, new StringBuilder("Error while getting items of the category : "), "ApiService");
    }
}

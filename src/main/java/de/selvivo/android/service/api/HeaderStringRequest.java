/*
 * Volley JSON request that always uses HTTP DELETE with no body. It sends exactly the header map
 * it was given.
 */
package de.selvivo.android.service.api;

import android.util.ArrayMap;

import apiresponses.CookieJsonObjectRequest;

import java.util.Map;

import com.android.volley.Response;

import org.json.JSONObject;

final class HeaderStringRequest extends CookieJsonObjectRequest {
    final Map headers;

    HeaderStringRequest(final String url,
                        final Response.Listener<JSONObject> listener,
                        final Response.ErrorListener errorListener,
                        final Map<String, String> headers) {
        super(Method.DELETE, url, null, listener, errorListener);

        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Returns the caller's map as it is; super.getHeaders() is never consulted, so nothing
        // from the base class is merged in.
        return this.headers;
    }



}

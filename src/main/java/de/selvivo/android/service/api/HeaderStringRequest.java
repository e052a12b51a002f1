package de.selvivo.android.service.api;

import android.util.ArrayMap;

import apiresponses.CookieJsonObjectRequest;

import java.util.Map;

import text.TextJoiner;

import errors.RequestErrorListener;

/**
 * DELETE request with no body. Its headers come wholly from the supplied map and replace whatever
 * the superclass would return.
 */
final class HeaderStringRequest extends CookieJsonObjectRequest {
    final Map headers;

    HeaderStringRequest(final String url,
                        final TextJoiner listener,
                        final RequestErrorListener errorListener,
                        final ArrayMap<String, String> headers) {
        super(Method.DELETE, url, null, listener, errorListener);

        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Returns the caller's map itself, so changes made to it after construction show up here.
        return this.headers;
    }



}

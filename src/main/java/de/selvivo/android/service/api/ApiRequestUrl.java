package de.selvivo.android.service.api;

import android.content.Context;
import android.util.Log;

import api.urls.ApiUrls;

/**
 * ApiService's shared prologue for a request: it
 * logs the action and returns the URL of the endpoint on the latest API version.
 */
public final class ApiRequestUrl {

    private ApiRequestUrl() {
    }

    /**
     * Logs message under tag, then builds the URL of endpoint for the given context.
     */
    public static String logAndBuild(String tag, String message, Context context, String endpoint) {
        Log.d(tag, message);
        Context applicationContext = context.getApplicationContext();
        return ApiUrls.getLatestApiUrl(applicationContext, endpoint);
    }
}

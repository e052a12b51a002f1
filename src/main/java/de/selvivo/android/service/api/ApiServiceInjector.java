/*
 * Static setters that write ApiService's dependency fields directly: the application, cookie
 * store, user preferences, card launcher and request queue. This works only because the fields are
 * reachable from this package. The response listeners read these fields, so the fields must be set
 * before any request they handle completes.
 */
package de.selvivo.android.service.api;

import com.android.volley.RequestQueue;

import cards.CardLauncher;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.api.SelvivoCookieStore;

import app.prefs.AppSharedPreferences;

public final class ApiServiceInjector {

    public static void setApplication(ApiService instance, SelvivoApplication application) {
        instance.app = application;
    }

    public static void setCookieStore(ApiService instance, SelvivoCookieStore cookieStore) {
        instance.cookieStore = cookieStore;
    }

    public static void setUserSettings(ApiService instance, AppSharedPreferences userPrefs) {
        instance.userPrefs = userPrefs;
    }

    /**
     * Sets the loader of the question bank card.
     */
    public static void setDatabase(ApiService instance, CardLauncher cardLauncher) {
        instance.cardLauncher = cardLauncher;
    }

    public static void setRequestQueue(ApiService instance, RequestQueue requestQueue) {
        // PhotoUploadResponseListener adds its follow-up text-scan request to the queue set here.
        instance.requestQueue = requestQueue;
    }

}

package de.selvivo.android.app.api;

/**
 * Settings of the app's Ktor client ({@link ApiClient}): the same user agent and time-out that
 * the app's Volley requests use.
 */
public final class ApiConfig {
    final String userAgent = "com.example.android.wup/27.2.1 (234)";

    final long timeoutMillis = 10000L;
}

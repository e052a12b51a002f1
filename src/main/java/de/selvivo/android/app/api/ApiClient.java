package de.selvivo.android.app.api;

import android.util.Log;

import de.selvivo.android.SelvivoApplication;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.okhttp.OkHttp;
import io.ktor.client.plugins.HttpTimeout;
import io.ktor.client.plugins.UserAgent;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation;
import io.ktor.client.plugins.cookies.HttpCookies;
import io.ktor.http.ContentType;
import io.ktor.serialization.gson.GsonConverterKt;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * The app's Ktor client for the back end. Its cookies live in a {@link SelvivoCookieStore}, so the
 * session a response opens is sent with the next requests, Ktor's and Volley's alike; JSON bodies
 * are read with Gson ({@code body<User>()}).
 */
public final class ApiClient {
    @Inject
    public SelvivoCookieStore cookieStore;

    private final HttpClient httpClient;

    public ApiClient(ApiConfig config) {
        SelvivoApplication.getInstance().getAppComponent().injectApiClient(this);
        httpClient = HttpClientKt.HttpClient(OkHttp.INSTANCE, client -> {
            client.install(HttpCookies.Companion, cookies -> {
                cookies.setStorage(cookieStore);
                return Unit.INSTANCE;
            });
            client.install(ContentNegotiation.Plugin, negotiation -> {
                GsonConverterKt.gson(negotiation, ContentType.Application.INSTANCE.getJson(), gson -> Unit.INSTANCE);
                return Unit.INSTANCE;
            });
            client.install(HttpTimeout.Plugin, timeout -> {
                timeout.setRequestTimeoutMillis(config.timeoutMillis);
                return Unit.INSTANCE;
            });
            client.install(UserAgent.Plugin, userAgent -> {
                userAgent.setAgent(config.userAgent);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    public HttpClient getHttpClient() {
        return httpClient;
    }

    public SelvivoCookieStore getCookieStore() {
        return cookieStore;
    }

    /** A call that threw before a response came back: a failure with no status (-1). */
    public ApiResult<Object> handleException(Exception exception) {
        Log.e("ApiClient", "Request failed", exception);
        return new ApiResult.Failure<>(exception.getMessage(), exception, -1);
    }
}

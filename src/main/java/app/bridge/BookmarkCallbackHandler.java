/*
 * Adapts one stored object to three callback interfaces. As a Volley error listener it logs the
 * error and passes it to a Kotlin one-argument function. As a Play services success listener it
 * hands a reCAPTCHA token response to the sign-in handler of an activity. It is also an ExoPlayer
 * listener-set event.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import android.util.Log;

import com.google.android.gms.safetynet.SafetyNetApi;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import de.selvivo.android.module.authentication.AuthBaseActivity;

import kotlin.jvm.functions.Function1;

import com.google.android.exoplayer2.util.ListenerSet;

import com.google.android.gms.tasks.OnSuccessListener;

import support.ErrorMessages;

/**
 * failureHandler is read as a UnaryCallback on error and as an AuthBaseActivity on success, so
 * each instance can fill only one role.
 */
public final class BookmarkCallbackHandler implements ListenerSet.Event, Response.ErrorListener, OnSuccessListener {
    public final Object failureHandler;

    public BookmarkCallbackHandler(Object failureHandler) {
        this.failureHandler = failureHandler;
    }

    /**
     * Only casts the listener and calls getClass, so a null or non-AnalyticsListener argument
     * throws and nothing else happens.
     */
    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Function1 callback = (Function1) this.failureHandler;
        // ErrorMessages.describe supplies the text after the fixed prefix. The log is written
        // before the callback runs, so it appears even if the callback throws.
        Log.d("f", "Error while getting bookmark list : " + ErrorMessages.describe(callback, "$failureHandler", error, "error"));
        callback.invoke(error);
    }

    @Override
    public final void onSuccess(Object tokenResponse) {
        AuthBaseActivity.onSignInSuccess((AuthBaseActivity) this.failureHandler, (SafetyNetApi.RecaptchaTokenResponse) tokenResponse);
    }
}

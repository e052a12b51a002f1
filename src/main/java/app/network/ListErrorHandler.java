/*
 * Forwards a failed Volley request to a Kotlin callback. The type chosen at construction decides
 * which message goes to the debug log under tag "f", and the VolleyError is then handed to the
 * stored Function1. As a ListenerSet.Event, invoke only casts the listener to AnalyticsListener.
 */
package app.network;

import com.google.android.exoplayer2.util.ListenerSet;

import android.util.Log;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import kotlin.jvm.functions.Function1;

public final class ListErrorHandler implements Response.ErrorListener, ListenerSet.Event {
    public final int type;
    public final Object callback;

    public ListErrorHandler(Object callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.type) {
            default:
                ((AnalyticsListener) listener).getClass();
                return;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Type 0 logs a list-rename failure; any other value logs a spaced-repetition answers
        // failure. Both cases call the callback afterwards.
        switch (this.type){
            case 0:
                Function1 failureHandler = (Function1) this.callback;
                Log.d ("f", "Error while renaming list : " + error);
                failureHandler.invoke(error);
                break;
            default:
                Function1 failureHandlerSpaced = (Function1) this.callback;
                Log.d ("f", "Error while getting spaced repetition correct answers: " + error);
                failureHandlerSpaced.invoke(error);
                break;
        }
    }
}

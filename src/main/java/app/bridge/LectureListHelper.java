/*
 * Gathers small callbacks for a recent-lectures request and related UI. A Volley listener parses
 * the response with Gson and posts a RecentLecturesLoadedEvent. An RxJava function turns any error
 * into an empty Completable. A Play services failure listener forwards to
 * InAppMessagingFailureLog. Static helpers build strings and set input focus handling.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import android.util.Log;


import io.reactivex.functions.Function;

import com.android.volley.Response;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import de.selvivo.android.service.api.ApiService;

import org.greenrobot.eventbus.EventBus;

import com.google.android.exoplayer2.util.ListenerSet;

import org.json.JSONObject;

import responses.RecentLecturesResponse;

import com.google.android.gms.tasks.OnFailureListener;

import app.ui.insets.FocusKeyboardListener;
import io.reactivex.internal.operators.completable.CompletableEmpty;

public final class LectureListHelper implements ListenerSet.Event, OnFailureListener, Function, Response.Listener {
    public LectureListHelper(AnalyticsListener.EventTime eventDetails, String text, long first, long second) {
    }

    // start is the builder's initial capacity, not part of the result
    public static String concatIntStringInt(int start, String middle, int end) {
        // For example, concatIntStringInt(16, "a", 3) returns "a3".
        return new StringBuilder(start).append(middle).append(end).toString();
    }

    public static void attachFocusListener(TextInputEditText editText) {
        // Each call installs a new FocusKeyboardListener bound to the same field, replacing any
        // previous focus listener on it.
        editText.setOnFocusChangeListener(new FocusKeyboardListener(editText));
    }

    @Override
    public Object apply(Object error) {
        Throwable th = (Throwable) error;
        // Any throwable maps to the already-completed empty Completable, so the stream completes
        // normally instead of erroring.
        return CompletableEmpty.INSTANCE;
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        // If the JSON does not fit RecentLecturesResponse, Gson throws, and neither the event nor
        // the log line follows.
        RecentLecturesResponse recentLectures = (RecentLecturesResponse) new Gson().fromJson(json.toString(), RecentLecturesResponse.class);
        EventBus.getDefault().post(new RecentLecturesLoadedEvent());
        Log.d("ApiService", "Successfully got recent lectures list. ");
    }

    @Override
    public final void onFailure(Exception exc) {
        InAppMessagingFailureLog.logTaskFailure(exc);
    }
}

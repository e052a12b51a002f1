/*
 * Volley success listener that turns a JSON quiz overview into a QuizOverview with Gson, copies
 * the due count into it, posts a QuizOverviewReceivedEvent and logs the result. It also acts as a
 * ListenerSet event that only casts the listener. Static helpers hash a long, fill a map and list
 * the coroutine main dispatcher factories. The constructor keeps nothing.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

import com.android.volley.Response;
import com.google.gson.Gson;

import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.service.api.ApiService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import com.google.android.exoplayer2.util.ListenerSet;

import org.json.JSONException;
import org.json.JSONObject;

import events.QuizOverviewReceivedEvent;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

/**
 * @brief Listener to pass received {@link QuizOverview} to {@link QuizOverviewReceivedEvent}
 */
public final class QuizOverviewListener implements ListenerSet.Event, Response.Listener {
    public QuizOverviewListener(AnalyticsListener.EventTime context, int value) {
    }

    /**
     * Adds seed to the long's hash, then scales the sum: value 5, seed 1 and multiplier 31 give (5
     * + 1) * 31 = 186. The result wraps on int overflow.
     */
    public static int hashLong(long value, int seed, int multiplier) {
        return (Long.hashCode(value) + seed) * multiplier;
    }

    public static Iterator dispatcherFactories() {
        // Any Throwable raised while building the single Android dispatcher factory is rethrown as
        // a ServiceConfigurationError with the same message and cause.
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static void putEntries(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey,
                                  int thirdValue, String thirdKey, int fourthValue, String fourthKey) {
        // Values are boxed to Integer; if a key repeats, the later value wins, so the order of the
        // puts matters.
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        map.put(thirdKey, thirdValue);
        map.put(fourthKey, fourthValue);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;

        // Gson fills fields from the whole JSON first. The due value is applied afterwards, so it
        // replaces whatever parsing put in that field.
        QuizOverview quizWrapper = (QuizOverview) new Gson().fromJson(json.toString(), QuizOverview.class);
        if (json.has("due")) {
            // If due is not an int, getInt throws; the stack trace is printed, and the event is
            // still posted with the parsed object.
            try {
                quizWrapper.setWrong(json.getInt("due"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The event carries the fixed values "search" and 0L.
        EventBus.getDefault().post(new QuizOverviewReceivedEvent(quizWrapper, "search", 0L));
        Log.d("ApiService", "Successfully received search Quiz overview response : " + quizWrapper.toString());
    }
}

package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import de.selvivo.android.service.api.ApiResponseLogger;

import org.greenrobot.eventbus.EventBus;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import de.selvivo.android.service.api.ApiService;

import com.google.android.exoplayer2.util.ListenerSet;

import events.QuizOverviewFailedEvent;

/**
 * @brief Listener to pass error occurs while receiving quiz overview to {@link QuizOverviewFailedEvent}.
 *
 */
public final class QuizOverviewErrorListener implements ListenerSet.Event, Response.ErrorListener {
    public QuizOverviewErrorListener(int value, AnalyticsListener.EventTime context, boolean flag) {
    }

    /**
     * Same fold as for longs; Boolean.hashCode gives 1231 for true, so true, seed 0, multiplier 31
     * gives 38161.
     */
    public static int hashBoolean(boolean value, int seed, int multiplier) {
        return (Boolean.hashCode(value) + seed) * multiplier;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        // The failure event is posted before ApiResponseLogger.logError is called with the error, message prefix and
        // tag.
        EventBus.getDefault().post(new QuizOverviewFailedEvent());
        ApiResponseLogger.logError(volleyError, new StringBuilder("Error receiving search Quiz overview response : "), "ApiService");
    }
}

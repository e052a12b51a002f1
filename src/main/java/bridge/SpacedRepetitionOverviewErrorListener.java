package bridge;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import events.QuizOverviewFailedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Error listener of the request for getting spaced repetition overview search: logs the error and posts QuizOverviewFailedEvent.
 */
public final class SpacedRepetitionOverviewErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("ApiService", "Error while getting spaced repetition overview search : " + error.getLocalizedMessage());
        EventBus.getDefault().post(new QuizOverviewFailedEvent());
    }
}

package apiresponses;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import events.QuizOverviewFailedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Error listener shared by several ApiService requests; the request type picks the message and
 * the event: 0 is getting quiz overview.
 */
public final class OverviewErrorListener implements Response.ErrorListener {
    private final int requestType;

    public OverviewErrorListener(int requestType) {
        this.requestType = requestType;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("ApiService", "Error while getting quiz overview : " + error.getLocalizedMessage());
        EventBus.getDefault().post(new QuizOverviewFailedEvent());
    }
}

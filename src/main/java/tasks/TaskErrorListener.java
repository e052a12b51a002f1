package tasks;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;

import quizevents.QuizQuestionsErrorEvent;

/**
 * Error listener shared by several ApiService requests; the request type picks the message and
 * the event: 1 is getting quiz questions by status.
 */
public final class TaskErrorListener implements Response.ErrorListener {
    private final int requestType;

    public TaskErrorListener(int requestType) {
        this.requestType = requestType;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("ApiService", "Error while getting quiz questions by status : " + error.getLocalizedMessage());
        EventBus.getDefault().post(new QuizQuestionsErrorEvent());
    }
}

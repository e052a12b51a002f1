package mapping;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;

import quizevents.QuizQuestionsErrorEvent;

/**
 * Error listener shared by several ApiService requests; the request type picks the message and
 * the event: 2 is getting lecture notes; 3 is restarting quiz.
 */
public final class LectureNotesErrorListener implements Response.ErrorListener {
    private final int requestType;

    public LectureNotesErrorListener(int requestType) {
        this.requestType = requestType;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (requestType) {
            case 2:
                Log.e("ApiService", "Error while getting lecture notes : " + error.getLocalizedMessage());
                break;
            default:
                Log.e("ApiService", "Error while restarting quiz : " + error.getLocalizedMessage());
                EventBus.getDefault().post(new QuizQuestionsErrorEvent());
                break;
        }
    }
}

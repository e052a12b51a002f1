package errors;

import android.util.Log;

import app.events.SpacedRepetitionErrorEvent;
import app.privovan.CurriculumListErrorEvent;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;

/**
 * Error listener shared by several ApiService requests; the request type picks the message and
 * the event: 1 is getting curriculum for Qbank list; 2 is resending user verification email; 3 is resetting spaced repetition desk.
 */
public final class ComputableErrorListener implements Response.ErrorListener {
    private final int requestType;

    public ComputableErrorListener(int requestType) {
        this.requestType = requestType;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (requestType) {
            case 1:
                Log.e("ApiService", "Error while getting curriculum for Qbank list : " + error.getLocalizedMessage());
                EventBus.getDefault().post(new CurriculumListErrorEvent());
                break;
            case 2:
                Log.e("ApiService", "Error while resending user verification email : " + error.getLocalizedMessage());
                break;
            default:
                Log.e("ApiService", "Error while resetting spaced repetition desk : " + error.getLocalizedMessage());
                EventBus.getDefault().post(new SpacedRepetitionErrorEvent());
                break;
        }
    }
}

package tokens;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener shared by several ApiService requests; the request type picks the message and
 * the event: 2 is user opt in; 3 is getting token to remove spaced repetition question.
 */
public final class TokenErrorListener implements Response.ErrorListener {
    private final int requestType;

    public TokenErrorListener(int requestType) {
        this.requestType = requestType;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (requestType) {
            case 2:
                Log.e("ApiService", "Error while user opt in : " + error.getLocalizedMessage());
                break;
            default:
                Log.e("ApiService", "Error while getting token to remove spaced repetition question : " + error.getLocalizedMessage());
                break;
        }
    }
}

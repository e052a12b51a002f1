package tokens;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of the request for removing spaced repetition question: logs the error.
 */
public final class RemoveQuestionErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("ApiService", "Error while removing spaced repetition question : " + error.getLocalizedMessage());
    }
}

package apiresponses;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener shared by several ApiService requests; the request type picks the message and
 * the event: 0 is getting phases; 1 is getting lecture assignments.
 */
public final class LectureAssignmentErrorListener implements Response.ErrorListener {
    private final int requestType;

    public LectureAssignmentErrorListener(int requestType) {
        this.requestType = requestType;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (requestType) {
            case 0:
                Log.e("ApiService", "Error while getting phases : " + error.getLocalizedMessage());
                break;
            default:
                Log.e("ApiService", "Error while getting lecture assignments : " + error.getLocalizedMessage());
                break;
        }
    }
}

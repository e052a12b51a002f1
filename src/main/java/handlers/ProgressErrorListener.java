package handlers;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of the request for getting progress for lectures and courses: logs the error and hands it to the failure handler, if any.
 */
public final class ProgressErrorListener implements Response.ErrorListener {
    // The repository's failure handler (a kotlin Function1), or null for ApiService's requests.
    private final kotlin.jvm.functions.Function1<Throwable, ?> failureHandler;

    public ProgressErrorListener() {
        this(null);
    }

    public ProgressErrorListener(kotlin.jvm.functions.Function1<Throwable, ?> failureHandler) {
        this.failureHandler = failureHandler;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("ApiService", "Error while getting progress for lectures and courses : " + error.getLocalizedMessage());
        if (failureHandler != null) {
            failureHandler.invoke(error);
        }
    }
}

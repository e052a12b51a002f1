package androidx.compose.ui.graphics.colorspace;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import de.selvivo.android.service.api.ApiResponseLogger;

/**
 * ApiService's error listeners that the minifier grouped into this package: 3 is the progress
 * request for bookmarked courses, 4 the bookmarked lectures request.
 */
public final class q_2 implements Response.ErrorListener {
    public final int b;

    public q_2(int b) {
        this.b = b;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        switch (this.b) {
            case 3:
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error while getting bookmarked courses progress : "), "ApiService");
                return;
            default:
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error while getting bookmarked lectures : "), "ApiService");
                return;
        }
    }
}

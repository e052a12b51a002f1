/*
 * Logs a failed curriculum or course-assignment request. requestType 0 only logs through
 * ApiResponseLogger, while any other value also posts a LessonShowAllClickListener on the bus that
 * ErrorEventBus.logAndGet returns.
 */
package apiresponses;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import courses.LessonShowAllClickListener;
import de.selvivo.android.service.api.ApiService;

public final class CurriculumErrorListener implements Response.ErrorListener {
    public final int requestType;

    public CurriculumErrorListener(int requestType) {
        this.requestType = requestType;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        switch (this.requestType) {
            case 0:
                de.selvivo.android.service.api.ApiResponseLogger.logError(volleyError,
                        new StringBuilder("Error getting curriculum content : "), "ApiService");
                return;
            default:
                // Every non-zero type takes this branch, not only 1.
                ErrorEventBus.logAndGet(volleyError,
                        new StringBuilder("Error getting course assignments content : "), "ApiService")
                        .post(new LessonShowAllClickListener());
                return;
        }
    }
}

/*
 * Reports a failed request through ErrorEventBus.logAndGet, which logs the error with a message
 * chosen by requestType, and then posts an event on the bus it returns. Type 0 posts
 * ListRequestFailedEvent; every other value posts a LessonShowAllClickListener, the same pairing
 * CurriculumErrorListener uses for its non-zero case.
 */
package apiresponses;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import courses.LessonShowAllClickListener;
import de.selvivo.android.service.api.ApiService;

import lists.ListRequestFailedEvent;

public final class RenameAssignmentsErrorListener implements Response.ErrorListener {
    public final int requestType;

    public RenameAssignmentsErrorListener(int requestType) {
        this.requestType = requestType;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        switch (this.requestType) {
            case 0:
                ErrorEventBus.logAndGet(volleyError, new StringBuilder("Error while renaming list : "), "ApiService")
                        .post(new ListRequestFailedEvent());
                return;
            // Covers any value other than 0.
            default:
                ErrorEventBus.logAndGet(volleyError,
                        new StringBuilder("Error getting course assignments content : "), "ApiService")
                        .post(new LessonShowAllClickListener());
                return;
        }
    }
}

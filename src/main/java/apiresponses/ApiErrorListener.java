/*
 * Turns a failed Volley request into an error log entry and an EventBus event, with requestType
 * choosing both the message and the event class. Type 0 posts on the default bus and then logs
 * through ApiResponseLogger, while type 1 and every other value log through
 * ErrorEventBus.logAndGet and post on the bus that call returns.
 */
package apiresponses;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.presentation.duedate.RenameListEvent;
import de.selvivo.android.service.api.ApiService;

import lists.ListRequestFailedEvent;
import org.greenrobot.eventbus.EventBus;

public final class ApiErrorListener implements Response.ErrorListener {
    /**
     * Fixed at construction; 0 and 1 have their own cases, and any other value falls to the
     * bookmark-list branch.
     */
    public final int requestType;

    public ApiErrorListener(int requestType) {
        this.requestType = requestType;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        switch (this.requestType) {
            case 0:
                EventBus.getDefault().post(new SpacedRepetitionQuestionsErrorEvent());
                de.selvivo.android.service.api.ApiResponseLogger.logError(volleyError,
                        new StringBuilder("Error while getting spaced rep all questions for lecture : "), "ApiService");
                return;
            case 1:
                ErrorEventBus.logAndGet(volleyError, new StringBuilder("Error while renaming list : "), "ApiService")
                        .post(new RenameListEvent());
                return;
            default:
                ErrorEventBus.logAndGet(volleyError, new StringBuilder("Error while getting bookmark list : "),
                        "ApiService").post(new ListRequestFailedEvent());
                return;
        }
    }
}

/*
 * Handles a failed quiz-overview request or, for any other requestType, a failed list request.
 * Type 0 posts QuizOverviewFailedEvent on the default bus and then logs through ApiResponseLogger.
 * Other types log through ErrorEventBus.logAndGet and post ListRequestFailedEvent on the bus it
 * returns.
 */
package apiresponses;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import de.selvivo.android.service.api.ApiService;

import events.QuizOverviewFailedEvent;

import lists.ListRequestFailedEvent;
import org.greenrobot.eventbus.EventBus;

public final class QuizOverviewErrorListener implements Response.ErrorListener {
    public final int requestType;

    public QuizOverviewErrorListener(int requestType) {
        this.requestType = requestType;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        switch (this.requestType) {
            case 0:
                EventBus.getDefault().post(new QuizOverviewFailedEvent());
                de.selvivo.android.service.api.ApiResponseLogger.logError(volleyError,
                        new StringBuilder("Error receiving Quiz overview response : "), "ApiService");
                return;
            default:
                // Every value other than 0 lands here.
                ErrorEventBus.logAndGet(volleyError, new StringBuilder("Error while renaming list : "), "ApiService")
                        .post(new ListRequestFailedEvent());
                return;
        }
    }
}

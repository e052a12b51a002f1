package de.selvivo.android.service.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.presentation.duedate.RenameListEvent;
import events.ErrorEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * ApiService's error listeners, told apart by requestType: 1 is the search for
 * the phrases of a scanned page, 2 the single-question request.
 */
public final class PhrasesQuestionErrorListener implements Response.ErrorListener {
    public final int requestType;

    public PhrasesQuestionErrorListener(int requestType) {
        this.requestType = requestType;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        switch (this.requestType) {
            case 1:
                // The scan screen hears of the failure through ErrorEvent.
                EventBus.getDefault().post(new ErrorEvent(volleyError));
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error while searching phrases : "), "ApiService");
                return;
            default:
                // The single question's screen hears of the refusal through RenameListEvent.
                apiresponses.ErrorEventBus.logAndGet(volleyError, new StringBuilder("Error while getting question : "), "ApiService").post(new RenameListEvent());
                return;
        }
    }
}

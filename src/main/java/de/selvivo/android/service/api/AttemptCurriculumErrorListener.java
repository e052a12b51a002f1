package de.selvivo.android.service.api;

import app.home.events.CurriculumErrorEvent;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;

/**
 * ApiService's error listeners, told apart by requestType: 1 is the creation of
 * a qbank test attempt, 2 the curriculum content request of the home screen.
 */
public final class AttemptCurriculumErrorListener implements Response.ErrorListener {
    public final int requestType;

    public AttemptCurriculumErrorListener(int requestType) {
        this.requestType = requestType;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        switch (this.requestType) {
            case 1:
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error while creating test attempt : "), "ApiService");
                return;
            default:
                EventBus.getDefault().post(new CurriculumErrorEvent());
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error getting curriculum content : "), "ApiService");
                return;
        }
    }
}

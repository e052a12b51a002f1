package com.google.android.exoplayer2;

import de.selvivo.android.service.api.ApiResponseLogger;

import app.home.events.CurriculumErrorEvent;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;

/**
 * ApiService's error listeners that the minifier grouped into this package: 1 is the creation of
 * a qbank test attempt, 2 the curriculum content request of the home screen.
 */
public final class y0_2 implements Response.ErrorListener {
    public final int b;

    public y0_2(int b) {
        this.b = b;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        switch (this.b) {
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

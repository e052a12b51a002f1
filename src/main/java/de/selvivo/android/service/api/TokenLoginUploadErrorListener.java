package de.selvivo.android.service.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import events.ErrorEvent;
import events.LoginFailedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * ApiService's error listeners, told apart by requestType: 1 is the login with
 * a single sign-on token, 2 the upload of a scanned page.
 */
public final class TokenLoginUploadErrorListener implements Response.ErrorListener {
    public final int requestType;

    public TokenLoginUploadErrorListener(int requestType) {
        this.requestType = requestType;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        switch (this.requestType) {
            case 1:
                EventBus.getDefault().post(new LoginFailedEvent());
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error while logging in with token : "), "ApiService");
                return;
            default:
                // The scan screen hears of the failure through ErrorEvent.
                EventBus.getDefault().post(new ErrorEvent(volleyError));
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error while uploading photo : "), "ApiService");
                return;
        }
    }
}

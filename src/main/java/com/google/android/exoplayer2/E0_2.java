/*
 * Fills three roles, and b changes behaviour only when a request fails. extract reports the
 * package name of the app's installer as a version string, and fromBundle restores MediaMetadata.
 * onErrorResponse logs Volley failures under the "ApiService" tag. With b equal to 2, the handler
 * treats the failure as a recommended-lectures request and posts a RecommendedLecturesEvent on the
 * default EventBus before logging. Any other b is treated as a subscription-status failure and is
 * only logged.
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Bundle;

import de.selvivo.android.service.api.ApiResponseLogger;

import apievents.RecommendedLecturesEvent;

import org.greenrobot.eventbus.EventBus;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import de.selvivo.android.service.api.ApiService;

import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class E0_2 implements Bundleable.Creator, LibraryVersionComponent.VersionExtractor<Context>, Response.ErrorListener {
    public final int b;

    public E0_2(int b) {
        this.b = b;
    }

    @Override // versioninfo.VersionComponent.ContextValueProvider
    public String extract(Context context) {
        // The package name of the store that installed the app, or "" when none is known.
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer != null ? installer : "";
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        // b plays no part here, so every instance restores MediaMetadata.
        return MediaMetadata.CREATOR.fromBundle(bundle);
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        switch (this.b) {
            case 2:
                // reads ApiService state; the value is not used
                int serviceValue = ApiService.REQUEST_CODE_LOG_TAG;
                // The empty event is posted before logging, so subscribers hear that the request
                // ended even though it returned no list.
                EventBus.getDefault().post(new RecommendedLecturesEvent());
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error while getting recommended lectures list : "), "ApiService");
                return;
            default:
                int defaultServiceValue = ApiService.REQUEST_CODE_LOG_TAG;
                // No event is posted on this branch, so the log entry is the only record of the
                // failure.
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error when retrieving medicine subscription status : "), "ApiService");
                return;
        }
    }
}

/*
 * Combines three callbacks in one class. extract reports the app's minimum SDK, fromBundle
 * restores MediaItem.RequestMetadata, and onErrorResponse handles Volley failures, with b choosing
 * the branch. A b of 2 treats the failure as a list-rename request, and any other value treats it
 * as a courses-list request. Both branches log under the "ApiService" tag and post an event, so
 * subscribers learn that the request finished.
 */
package de.selvivo.android.service.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import apievents.CoursesListEvent;
import app.presentation.duedate.RenameListEvent;

import org.greenrobot.eventbus.EventBus;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;

public final class CoursesListErrorListener implements Bundleable.Creator, LibraryVersionComponent.VersionExtractor<Context>, Response.ErrorListener {
    public final int b;

    public CoursesListErrorListener(int b) {
        this.b = b;
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A missing ApplicationInfo makes the extractor return an empty string instead of a
        // version.
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        return MediaItem.RequestMetadata.CREATOR.fromBundle(bundle);
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        switch (this.b) {
            case 2:
                // logAndGet logs the error and returns the object the RenameListEvent is posted
                // on. The event carries null because the rename produced no result.
                apiresponses.ErrorEventBus.logAndGet(volleyError, new StringBuilder("Error while renaming list : "), "ApiService").post(new RenameListEvent(null));
                return;
            default:
                // An empty CoursesListEvent goes out before logging, so listeners can react to the
                // failed load.
                EventBus.getDefault().post(new CoursesListEvent());
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error receiving courses list response : "), "ApiService");
                return;
        }
    }
}

/*
 * Gathers three callbacks that share one int b. fromBundle restores MediaItem data, execute is a
 * Realm transaction that deletes one stored Comment, and onErrorResponse handles failures of
 * learn-progress and recent-lectures requests. The error handler posts an event before logging, so
 * subscribers are told the request ended even when it failed.
 */
package de.selvivo.android.service.api;

import android.os.Bundle;
import android.util.Log;

import apievents.LearnProgressEvent;

import org.greenrobot.eventbus.EventBus;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import de.selvivo.android.model.Comment;

import io.realm.Realm;

import app.event.ContentTabEvent;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;

public final class LearnProgressCallbacks implements Bundleable.Creator, Response.ErrorListener, Realm.Transaction {
    /**
     * The meaning of b depends on the method. In fromBundle, 0 selects MediaItem.LocalConfiguration
     * and any other value MediaItem. In execute, b is the key passed to Comment.getComment. In
     * onErrorResponse, 2 selects the recent-lectures branch.
     */
    public final int b;

    public LearnProgressCallbacks(int b) {
        this.b = b;
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.b) {
            case 0:
                return MediaItem.LocalConfiguration.CREATOR.fromBundle(bundle);
            default:
                return MediaItem.CREATOR.fromBundle(bundle);
        }
    }

    @Override // io.realm.Realm.Transaction
    public void execute(Realm realm) {
        // The lookup uses b as the comment key, so each instance can delete only the one comment
        // it was built for.
        Comment comment = Comment.getComment(realm, this.b);
        // An unknown key, for example a comment that was already deleted, makes the transaction do
        // nothing rather than fail.
        if (comment != null) {
            // The content is read for the log before deletion, because a Realm object can no
            // longer be read after deleteFromRealm.
            Log.d("ApiService", "Deleted comment: " + comment.getContent());
            comment.deleteFromRealm();
        }
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        switch (this.b) {
            case 2:
                EventBus.getDefault().post(new ContentTabEvent());
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error while getting recent lectures list : "), "ApiService");
                return;
            default:
                // Posting an empty LearnProgressEvent gives learn-progress subscribers an answer
                // even though the request failed.
                EventBus.getDefault().post(new LearnProgressEvent());
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error when sending learn progress: "), "ApiService");
                return;
        }
    }
}

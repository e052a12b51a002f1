/*
 * One callback type that serves three unrelated roles, each casting the shared target to the type
 * it needs. The target is a ScreenMapper when a screen arrives, a View when an input method
 * commits content, and a Function1 when a Volley request fails. A target of the wrong type
 * surfaces only as a ClassCastException when that callback runs. ContentInputConnection is the
 * caller of handleCommit.
 */
package input.compat;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.data.mapping.ScreenMapper;

import kotlin.jvm.functions.Function1;

import repository.QueueRepository;

import screens.Screen;
import screens.ScreenSource;

import support.ErrorMessages;

import android.content.ClipData;

public final class CommitCallback implements InputConnectionCompat.CommitListener, ScreenSource.Listener, Response.ErrorListener {

    /**
     * Untyped so that one instance can serve any role. The caller must pass the type that the
     * invoked callback casts to.
     */
    public final Object target;

    public CommitCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onScreen(Screen screen) {
        ScreenMapper.handleScreen((ScreenMapper) target, screen);
    }

    public final boolean handleCommit(
            InputContentInfoCompat inputContentInfo,
            int flags,
            Bundle opts) {
        View view = (View) target;

        // Granting permission and the framework object to unwrap exist only on API 25 and later.
        if (android.os.Build.VERSION.SDK_INT >= 25) {
            // Read access is requested only when the input method sets the grant flag. If the
            // request throws, the content is refused by returning false before anything is
            // inserted.
            if ((flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
                try {
                    inputContentInfo.requestPermission();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat",
                            "Can't insert content from IME; requestPermission() failed", e);
                    return false;
                }
                // unwrap gives the framework InputContentInfo, which is stored in the extras under
                // the androidx key.
                Parcelable lollipopContentInfo = (Parcelable) inputContentInfo.unwrap();
                // Copies opts before adding to it, so the caller's Bundle is left untouched, and a
                // null opts becomes a new empty Bundle.
                opts = opts == null ? new Bundle() : new Bundle(opts);
                opts.putParcelable(
                        "androidx.core.view.extra.INPUT_CONTENT_INFO",
                        lollipopContentInfo);
            }
        }
        ClipData clip = new ClipData(
                inputContentInfo.getDescription2(),
                new ClipData.Item(inputContentInfo.getContentUri()));

        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clip, 2);
        builder.setLinkUri(inputContentInfo.getLinkUri());
        builder.setExtras(opts);
        // performReceiveContent returns the part of the payload that was not consumed. True is
        // returned only when it returns null, meaning the view took all of it.
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The target must be a Function1 here. It receives the VolleyError after the message has
        // been logged.
        Function1 callback = (Function1) target;
        int i = QueueRepository.stability;
        Log.d("c", "Error while fetching qbankPerformance : "
                + ErrorMessages.describe(callback, "$failureHandler", error, "error"));
        callback.invoke(error);
    }
}

/*
 * A Volley error listener for renaming a note list: it logs under the PatientNotesRepository tag
 * and hands the same VolleyError to the stored failure handler.
 */
package de.selvivo.android.app.core.repository.patientnotes;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import kotlin.jvm.functions.Function1;

import support.ErrorMessages;

/**
 * Behaves like NoteSaveErrorHandler in mode 0.
 */
public final class RenameListErrorListener implements Response.ErrorListener {
    public final Function1 failureHandler;

    public RenameListErrorListener(Function1 onFailure) {
        this.failureHandler = onFailure;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.d("PatientNotesRepository", "Error while renaming list : " + ErrorMessages.describe(failureHandler, "$failureHandler", error, "error"));
        // The handler runs after logging, so the log line appears even if the handler throws.
        failureHandler.invoke(error);
    }
}

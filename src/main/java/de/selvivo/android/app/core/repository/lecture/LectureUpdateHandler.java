/*
 * One class serves either as a Realm transaction or as a Volley error listener, and what target
 * holds decides the role. As a transaction, mode 1 clears a LearnMaterial's preparing and
 * downloading flags, and any other mode deletes a LearnProgress. As an error listener, target is a
 * failure callback that is logged and then invoked with the error.
 */
package de.selvivo.android.app.core.repository.lecture;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import de.selvivo.android.model.LearnMaterial;
import de.selvivo.android.model.LearnProgress;

import io.realm.Realm;
import io.realm.RealmObject;

import kotlin.jvm.functions.Function1;

import support.ErrorMessages;

public final class LectureUpdateHandler implements Response.ErrorListener, Realm.Transaction {
    public final int mode;
    public final Object target;

    public LectureUpdateHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void execute(Realm realm) {
        switch (mode) {
            case 1:
                LearnMaterial learnMaterial = (LearnMaterial) target;
                learnMaterial.setPreparing(false);
                learnMaterial.setDownloading(false);
                return;
            default:
                // target must match the mode or the cast throws ClassCastException; for example,
                // mode 0 with a LearnMaterial target fails here.
                RealmObject learnProgress = (LearnProgress) target;
                learnProgress.deleteFromRealm();
                return;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Function1 failureHandler = (Function1) target;
        Log.d("LectureRepository", "Error while fetching lecture : " + ErrorMessages.describe(failureHandler, "$failureHandler", error, "error"));
        failureHandler.invoke(error);
    }
}

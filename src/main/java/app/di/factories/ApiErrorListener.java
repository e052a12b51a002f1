/*
 * Volley error callback that picks its reaction from the type fixed at construction, and also
 * serves as a Realm schema transform whose apply leaves each object unchanged. On an error, type 1
 * posts a curriculum-list error event, type 2 a resend-email event, and any other value a
 * rename-list event, each with its own log message tagged ApiService.
 */
package app.di.factories;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import apiresponses.ErrorEventBus;
import de.selvivo.android.service.api.ApiResponseLogger;

import events.ResendEmailEvent;
import app.presentation.duedate.RenameListEvent;
import org.greenrobot.eventbus.EventBus;
import app.privovan.CurriculumListErrorEvent;

import io.realm.DynamicRealmObject;
import io.realm.RealmObjectSchema;

public final class ApiErrorListener implements RealmObjectSchema.Function, Response.ErrorListener {
    /**
     * Selects the switch branch in onErrorResponse; 0, which the schema migration passes, falls to
     * the default branch.
     */
    public final int type;

    public ApiErrorListener(int index) {
        this.type = index;
    }

    @Override
    public void apply(DynamicRealmObject obj) {
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
            switch (type) {
                case 1: {
                    EventBus.getDefault().post(new CurriculumListErrorEvent());
                    ApiResponseLogger.logError(error, new StringBuilder("Error while getting curriculum for Qbank : "),
                            "ApiService");
                    return;
                }

                case 2: {
                    EventBus.getDefault().post(new ResendEmailEvent());
                    ApiResponseLogger.logError(error, new StringBuilder("Error when resent email : "), "ApiService");
                    return;
                }

                default: {
                    ErrorEventBus.logAndGet(error, new StringBuilder("Error while renaming list : "),
                            "ApiService").post(new RenameListEvent());
                    return;
                }
            }
    }

}

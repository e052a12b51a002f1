/*
 * Volley error listener for the course-progress request that only logs the failure through
 * ApiResponseLogger under the ApiService tag; unlike most listeners here it posts no event.
 */
package apiresponses;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import io.realm.internal.ObjectServerFacade;

public final class CourseProgressErrorListener implements Response.ErrorListener, ObjectServerFacade.RealmCacheAccessor {
    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        de.selvivo.android.service.api.ApiResponseLogger.logError(volleyError, new StringBuilder("Error getting ccourse progress: "),
                "ApiService");
    }
}

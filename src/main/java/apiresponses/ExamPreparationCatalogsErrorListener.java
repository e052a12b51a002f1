package apiresponses;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of the request for getting exam preparation catalogs: logs the error.
 */
public final class ExamPreparationCatalogsErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("ApiService", "Error while getting exam preparation catalogs : " + error.getLocalizedMessage());
    }
}

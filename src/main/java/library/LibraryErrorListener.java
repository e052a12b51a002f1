package library;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener shared by several ApiService requests; the request type picks the message and
 * the event: 2 is getting library content; 3 is adding bookmark list.
 */
public final class LibraryErrorListener implements Response.ErrorListener {
    private final int requestType;

    public LibraryErrorListener(int requestType) {
        this.requestType = requestType;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (requestType) {
            case 2:
                Log.e("ApiService", "Error while getting library content : " + error.getLocalizedMessage());
                break;
            default:
                Log.e("ApiService", "Error while adding bookmark list : " + error.getLocalizedMessage());
                break;
        }
    }
}

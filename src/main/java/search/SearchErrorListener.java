package search;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import events.ErrorEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Error listener shared by several ApiService requests; the request type picks the message and
 * the event: 1 is getting search results for book page; 2 is getting question of the day.
 */
public final class SearchErrorListener implements Response.ErrorListener {
    private final int requestType;

    public SearchErrorListener(int requestType) {
        this.requestType = requestType;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (requestType) {
            case 1:
                Log.e("ApiService", "Error while getting search results for book page : " + error.getLocalizedMessage());
                EventBus.getDefault().post(new ErrorEvent(error));
                break;
            default:
                Log.e("ApiService", "Error while getting question of the day : " + error.getLocalizedMessage());
                break;
        }
    }
}

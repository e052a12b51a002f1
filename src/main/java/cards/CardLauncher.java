package cards;

import android.content.Context;

import api.urls.ApiUrls;

import apiresponses.CookieJsonObjectRequest;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Loads the data of the home screen's question bank card: the statistics of the user's qbank
 * tests.
 */
public final class CardLauncher {
    private final RequestQueue requestQueue;

    public CardLauncher(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    public void launch(Context context, Response.Listener<JSONObject> onLoaded, Response.ErrorListener onError) {
        String url = ApiUrls.getLatestApiUrl(context, "qb-tests/stats");
        requestQueue.add(new CookieJsonObjectRequest(Request.Method.GET, url, null, onLoaded, onError));
    }
}

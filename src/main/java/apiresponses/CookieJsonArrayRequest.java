/*
 * GET request for a JSON array that attaches stored cookies and reacts to server status codes. On
 * construction the app component injects the cookie store and an AuthRetryPolicy is installed, so
 * a 401 or 403 ends retries. getHeaders builds a fresh map on each call with content type, user
 * agent and any custom cookies; a failure while reading cookies is logged and the request goes out
 * without them. parseNetworkError posts sticky events for status 593 and 401, so subscribers that
 * register later still get them, then defers to Volley's default parsing.
 */
package apiresponses;

import android.util.Log;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import de.selvivo.android.service.api.BookListErrorListener;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.api.SelvivoCookieStore;
import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import org.json.JSONArray;
import org.greenrobot.eventbus.EventBus;

public final class CookieJsonArrayRequest extends JsonArrayRequest {
    SelvivoCookieStore cookieStore;

    public CookieJsonArrayRequest(String url,
                                  Response.Listener<JSONArray> listener,
                                  BookListErrorListener errorListener) {
        super(Method.GET, url, null, listener, errorListener);
        // Injection must come before any getHeaders call, since that method reads cookieStore; a
        // null store ends in the catch below.
        SelvivoApplication.getInstance().getAppComponent().inject(this);
        setRetryPolicy(new AuthRetryPolicy());
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String,String> finalHeaders = new HashMap<>();
        finalHeaders.put("Content-type", "application/json");
        finalHeaders.put("User-Agent", "com.example.android.wup/27.2.1 (234)");

        try {
            // bind custom cookies to headers if it exists
            Map<String, String> customCookies = (Map<String, String>) cookieStore.getCustomCookies().get();
            // Cookie entries are merged as headers, so a cookie key equal to Content-type or
            // User-Agent replaces the value set above.
            finalHeaders.putAll(customCookies);
        } catch (Exception e) {
            Log.e("ApiService", "Could not set custom cookies.", e);
        }

        return finalHeaders;
    }

    @Override
    public final RetryPolicy getRetryPolicy() {
        // the policy set in the constructor keeps its retry count across attempts
        return super.getRetryPolicy();
    }

    @Override
    protected final VolleyError parseNetworkError(VolleyError volleyError) {
        if (volleyError != null && volleyError.networkResponse != null) {
            int code = volleyError.networkResponse.statusCode;
            if (code == 593) {
                EventBus.getDefault().postSticky(new MaintenanceModeActivity.EmptyHolder());
            }
            if (volleyError.networkResponse.statusCode == 401) {
                EventBus.getDefault().postSticky(new UnauthorizedEvent());
            }
        }
        return super.parseNetworkError(volleyError);
    }
}

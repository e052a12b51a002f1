/*
 * JSON object request with a caller-chosen method that sends stored cookies, keeps cookies from
 * responses and reacts to server status codes. The constructor injects the cookie store, turns off
 * caching and installs an AuthRetryPolicy. getHeaders and parseNetworkError behave as in the array
 * variant: content type, user agent and custom cookies go out, and status 593 or 401 on an error
 * posts a sticky event. parseNetworkResponse applies the same status checks to responses Volley
 * treats as successful, then hands the response headers to the cookie store before parsing the
 * body.
 */
package apiresponses;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.api.SelvivoCookieStore;
import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

public class CookieJsonObjectRequest extends JsonObjectRequest {

    SelvivoCookieStore cookieStore;

    public CookieJsonObjectRequest(int method,
                                   String url,
                                   JSONObject jsonRequest,
                                   Response.Listener<JSONObject> listener,
                                   Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        SelvivoApplication.getInstance().getAppComponent().inject(this);
        // With caching off, each request reaches the network instead of being served from Volley's
        // cache.
        setShouldCache(false);
        setRetryPolicy(new AuthRetryPolicy());
    }

    /**
     * Not final, unlike the other overrides here, so a subclass may replace the headers; it then
     * drops the cookie merge unless it calls this method.
     */
    @Override
    public Map<String, String> getHeaders() {
        HashMap<String,String> finalHeaders = new HashMap<>();
        finalHeaders.put("Content-type", "application/json");
        finalHeaders.put("User-Agent", "com.example.android.wup/27.2.1 (234)");

        try {
            // bind custom cookies to headers if it exists
            Map<String, String> customCookies = (Map<String, String>) cookieStore.getCustomCookies().get();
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

    @Override
    protected final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        // Only 593 and 401 are acted on; any other code passes through with no event.
        switch (response.statusCode) {
            case 593:
                EventBus.getDefault().postSticky(new MaintenanceModeActivity.EmptyHolder());
                break;

            case 401:
                EventBus.getDefault().postSticky(new UnauthorizedEvent());
                break;
        }

        // The session cookies a response sets (the sign-on's login) serve the Ktor requests too.
        cookieStore.keepResponseCookies(getUrl(), response.allHeaders);
        return super.parseNetworkResponse(response);
    }
}

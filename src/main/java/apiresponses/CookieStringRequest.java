/*
 * POST request returning the body as a string, whose constructor takes a LearnProgressListener and
 * LearnProgressCallbacks, and which sends the user agent and stored custom cookies as headers. The
 * constructor injects the cookie store, disables caching and installs an AuthRetryPolicy so 401
 * and 403 stop retries. Unlike the JSON variants no Content-type header is set, and a failure to
 * read cookies is logged rather than thrown. On an error response, status 593 and 401 each post a
 * sticky event before Volley's default error parsing.
 */
package apiresponses;

import android.util.Log;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import de.selvivo.android.service.api.LearnProgressCallbacks;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.api.SelvivoCookieStore;
import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity;

import java.util.HashMap;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;

public class CookieStringRequest extends StringRequest {
    SelvivoCookieStore cookieStore;

    public CookieStringRequest(String url,
                               LearnProgressListener listener,
                               LearnProgressCallbacks errorListener) {
        super(Method.POST, url, listener, errorListener);
        SelvivoApplication.getInstance().getAppComponent().inject(this);
        setShouldCache(false);
        setRetryPolicy(new AuthRetryPolicy());
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String,String> finalHeaders = new HashMap<>();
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
        // A null error or one without a network response, such as a timeout, skips the status
        // checks.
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

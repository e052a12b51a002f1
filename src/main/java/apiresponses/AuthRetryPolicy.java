package apiresponses;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;

/**
 * Retry policy that stops retrying once the server answers 401 or 403.
 * A 401 is also handed to the session mediator before giving up.
 */
public final class AuthRetryPolicy extends DefaultRetryPolicy {

    ActivityMediator sessionMediator;

    public AuthRetryPolicy() {
        // The first timeout is 10000 ms. With Volley's default of one retry and multiplier 1, the
        // retry waits 20000 ms.
        super(10000,
                DEFAULT_MAX_RETRIES,
                DEFAULT_BACKOFF_MULT);
        ((SelvivoApplication)
                SelvivoApplication.getInstance()
                        .getApplicationContext())
                        .getAppComponent().inject(this);
    }

    @Override
    public final float getBackoffMultiplier() {
        return super.getBackoffMultiplier();
    }

    @Override
    public final int getCurrentRetryCount() {
        return super.getCurrentRetryCount();
    }

    @Override
    public final int getCurrentTimeout() {
        return super.getCurrentTimeout();
    }
    /**
     * Prepares for the next retry by incrementing the retry counter.
     * @param error The error that occurred during the current attempt.
     * @throws VolleyError In the event that the retry could not be performed (for example if we
     * ran out of attempts), the passed in error is thrown.
     * @throws VolleyError In the case that the user is unauthorized or forbidden, the retry is pointless so we throw
     */
    @Override
    public final void retry(VolleyError error) throws VolleyError {

        // Checked before super.retry, so a 401 or 403 ends the request without using up a retry.
        if(error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
            Log.d("401", "401 received - logging out the user");
            // sessionMediator must have been set during construction. Otherwise a 401 here throws
            // NullPointerException.
            sessionMediator.onLowMemory();
            // The thrown error carries only a message, not the server response.
            throw new VolleyError("Client is not authorized, retry is pointless");
        }

        else if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 403) {
            throw new VolleyError("Client is forbidden, retry is pointless");
        } else {
            super.retry(error);
        }
    }
}

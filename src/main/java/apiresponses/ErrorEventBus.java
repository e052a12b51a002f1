package apiresponses;

import android.util.Log;

import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;

/**
 * The error path of the app's Volley error listeners:
 * it logs the failure and hands back the default event bus, on which the caller posts its
 * failure event.
 */
public final class ErrorEventBus {

    private ErrorEventBus() {
    }

    /**
     * Logs message followed by the error's localized message under tag.
     */
    public static EventBus logAndGet(VolleyError error, StringBuilder message, String tag) {
        Log.d(tag, message.append(error.getLocalizedMessage()).toString());
        return EventBus.getDefault();
    }
}

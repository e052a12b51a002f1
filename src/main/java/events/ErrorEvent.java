package events;

import com.android.volley.VolleyError;

/**
 * Carries the error of a failed request.
 */
public final class ErrorEvent {
    private final VolleyError volleyError;

    public ErrorEvent(VolleyError volleyError) {
        this.volleyError = volleyError;
    }

    public final VolleyError getVolleyError() {
        return this.volleyError;
    }
}

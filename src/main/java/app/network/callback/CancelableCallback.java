/*
 * Wraps a ResultCallback so results can be dropped after cancel(): once cancelled, or when no
 * delegate was given, errors are logged and successes are logged as discarded instead of being
 * forwarded.
 */
package app.network.callback;

import app.logging.AppLog;

/**
 * Encapsulates a {@link ResultCallback} and provides logic for cancelling calls.
 */
public final class CancelableCallback<T> extends ResultCallback<T> {

    private final ResultCallback<T> delegate;
    /**
     * Set only by cancel() and never reset, so cancelling is final for this instance.
     */
    private boolean cancelled;

    public CancelableCallback(ResultCallback<T> delegate) {
        this.delegate = delegate;
        this.cancelled = false;
    }

    @Override
    public final void onError(ApiError error) {
        if (this.cancelled || this.delegate == null) {
            AppLog.logError(error);

            return;
        }

        this.delegate.onError(error);
    }

    @Override
    public final void onSuccess(T result) {
        if (this.cancelled || this.delegate == null) {
            AppLog.log("Operation was a success but callback is null or was cancelled");

            return;
        }

        this.delegate.onSuccess(result);
    }

    public final void cancel() {
        this.cancelled = true;
    }
}

/*
 * Pairs a fixed code, 0 by default, with a loading flag that starts false and changes only through
 * setLoading.
 */
package events;

/**
 * Switches a loading indicator on or off.
 */
public final class LoadingStateEvent {
    private final int code;
    private boolean loading;

    public LoadingStateEvent() {
        this.code = 0;
    }

    public LoadingStateEvent(int code) {
        this.code = code;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }
}

package app.network.callback;

/**
 * {@link ApiError} implementation that allows you to pass an own error message.
 */
public final class StaticApiError implements ApiError {

    /**
     * The same text is returned as both the message and the body, so a caller reading either one
     * sees what was passed in.
     */
    private final String message;

    /**
     * Constructor.
     *
     * @param message The error message.
     */
    public StaticApiError(String message) {
        this.message = message;
    }

    @Override
    public final String getUrl() {
        return "";
    }

    @Override
    public final String getContentType() {
        return "text/plain; charset=UTF8";
    }

    @Override
    public final int getStatusCode() {
        // -1 follows the interface rule for a status code that is not available.
        return -1;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final boolean isNetworkError() {
        return false;
    }

    @Override
    public final String getBody() {
        return this.message;
    }

    @Override
    public final boolean isHttpError() {
        return false;
    }
}

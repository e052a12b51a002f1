package app.network.callback;

/**
 * Encapsulates an API error containing specific information, i.e. URL, content type or status code, causing the
 * error along with a user-friendly error message.
 */
public interface ApiError {

    /**
     * Gets the URL.
     *
     * @return The URL or empty if not available.
     */
    String getUrl();

    /**
     * Gets the content type.
     *
     * @return The content type.
     */
    String getContentType();

    /**
     * Gets the HTTP status code.
     *
     * @return The HTTP status code or -1 if not available.
     */
    int getStatusCode();

    /**
     * Gets a user-friendly error message.
     * It represents either the message of the response, the throwable or just the HTTP status code.
     *
     * @return The error message.
     */
    String getMessage();

    /**
     * Gets a value indicating whether this is a network error or not.
     *
     * @return True if the error occurred during the network connection phase, false otherwise.
     */
    @Deprecated
    boolean isNetworkError();

    /**
     * Gets the body.
     *
     * @return The response body or empty if not available.
     */
    String getBody();

    /**
     * Gets a value indicating whether the error occurred because of an unsuccessful HTTP status code, e.g. when an
     * endpoint returns 404.
     *
     * @return True if an HTTP error occurred, false otherwise.
     */
    boolean isHttpError();
}

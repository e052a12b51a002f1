package app.network.callback;

import app.util.StringUtil;

import retrofit2.Response;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Implementation of the public API error interface.
 */
public final class ResponseError implements ApiError {

    /**
     * Only one of these fields is assigned, by whichever private constructor the factory used.
     * Every getter checks for null before reading it.
     */
    private Throwable throwable;
    private Response<?> response;

    /**
     * Creates a new instance of this class based on an unsuccessful {@link Response}.
     *
     * @param response The response.
     * @return A new instance.
     */
    public static ResponseError fromResponse(Response<?> response) {
        return new ResponseError(response);
    }

    /**
     * Creates a new instance of this class based on an occurred {@link Throwable}.
     *
     * @param throwable The throwable.
     * @return A new instance.
     */
    public static ResponseError fromThrowable(Throwable throwable) {
        return new ResponseError(throwable);
    }

    private ResponseError(Throwable throwable) {
        this.throwable = throwable;
    }

    private ResponseError(Response<?> response) {
        this.response = response;
    }

    @Override
    public final String getUrl() {
        // Each link of the chain is checked so that a missing part yields an empty string instead
        // of an exception.
        if (this.response != null &&
                this.response.raw().request() != null &&
                this.response.raw().request().url() != null) {
            return this.response.raw().request().url().toString();
        }

        return "";
    }

    @Override
    public final String getContentType() {
        if (this.response != null && this.response.errorBody() != null &&
                this.response.errorBody().contentType() != null) {
            return this.response.errorBody().contentType().toString();
        }

        return "";
    }

    @Override
    public final int getStatusCode() {
        if (response != null) {
            return response.code();
        }

        return -1;
    }

    @Override
    public final String getMessage() {
        // A throwable's message takes precedence. Throwable.getMessage may itself return null.
        if (this.throwable != null) {
            return this.throwable.getMessage();
        }

        StringBuilder stringBuilder = new StringBuilder();
        if (this.response != null) {
            // Without a response the builder stays empty and "" is returned. When message() is
            // empty, the number from code() is used instead, the same value getStatusCode returns.
            if (StringUtil.isNotEmpty(this.response.message())) {
                stringBuilder.append(this.response.message());
            }
            else {
                stringBuilder.append(this.response.code());
            }
        }

        return stringBuilder.toString();
    }

    @Override
    public final boolean isNetworkError() {
        // Only IOException failures count. Errors built from a response never do, because no
        // throwable is stored.
        return (this.throwable != null && this.throwable instanceof IOException);
    }

    @Override
    public final String getBody() {
        if (this.response != null && this.response.errorBody() != null) {
            try {
                // The bytes are decoded as UTF-8 whatever the content type says.
                String responseBody = new String(this.response.errorBody().bytes(), "UTF-8");
                return responseBody;
            }
            catch (UnsupportedEncodingException e) {
                // Unreachable in practice, since every Java platform must support UTF-8.
                throw new AssertionError("UTF-8 must be supported");
            }
            catch (IOException ignored) {
            }
        }

        // A failed read falls through to here, as does a missing body.
        return "";
    }

    @Override
    public final boolean isHttpError() {
        // If there's no throwable and no success, then a HTTP error occurred.
        return (this.throwable == null && this.response != null && !this.response.isSuccessful());
    }
}

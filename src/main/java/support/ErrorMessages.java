package support;

import java.util.Objects;

/**
 * The text that the repositories' error listeners log for a failed request.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    /**
     * Checks that the failure handler and the error (named by handlerName and errorName) are
     * there, and returns the error's text.
     */
    public static String describe(Object handler, String handlerName, Object error, String errorName) {
        Objects.requireNonNull(handler, handlerName);
        Objects.requireNonNull(error, errorName);
        return String.valueOf(error);
    }
}

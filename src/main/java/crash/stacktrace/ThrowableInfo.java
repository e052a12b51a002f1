/*
 * Records a throwable's localized message, class name and trimmed stack trace, then builds the
 * same record for its cause. The cause chain becomes a linked chain of records, all trimmed by one
 * trimmer.
 */
package crash.stacktrace;

public final class ThrowableInfo {

    public final String message;
    public final String className;
    public final StackTraceElement[] stackTrace;
    public final ThrowableInfo cause;

    public ThrowableInfo(Throwable throwable, StackTraceTrimmer stackTraceTrimmer) {
        this.message = throwable.getLocalizedMessage();
        this.className = throwable.getClass().getName();
        this.stackTrace = stackTraceTrimmer.trim(throwable.getStackTrace());
        final Throwable throwableCause = throwable.getCause();
        this.cause = throwableCause != null ? new ThrowableInfo(throwableCause, stackTraceTrimmer) : null;
    }
}

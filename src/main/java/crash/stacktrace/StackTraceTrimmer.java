package crash.stacktrace;

/**
 * Shortens a stack trace. CompositeStackTraceTrimmer applies several in turn, and ThrowableInfo
 * trims every level of a cause chain with one.
 */
public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}

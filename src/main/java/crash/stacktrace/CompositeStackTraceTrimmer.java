/*
 * Shortens a stack trace longer than 1024 frames by running the given trimmers in order. The
 * length is checked before each trimmer, so a trace that is already short enough skips the rest.
 * If all of them leave it longer, a middle-cutting trimmer cuts it to exactly 1024.
 */
package crash.stacktrace;

public final class CompositeStackTraceTrimmer implements StackTraceTrimmer {

    private final StackTraceTrimmer[] trimmers;
    private final MiddleStackTraceTrimmer fallbackTrimmer;

    public CompositeStackTraceTrimmer(StackTraceTrimmer... trimmers) {
        this.trimmers = trimmers;
        fallbackTrimmer = new MiddleStackTraceTrimmer();
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= 1024) {
            return stackTrace;
        }
        StackTraceElement[] result = stackTrace;
        for (StackTraceTrimmer trimmer : trimmers) {
            if (result.length <= 1024) {
                break;
            }
            result = trimmer.trim(result);
        }
        // Still too long after all trimmers: cut out the middle.
        if (result.length > 1024) {
            return fallbackTrimmer.trim(result);
        }
        return result;
    }
}

/*
 * Cuts a trace longer than 1024 frames to exactly 1024 by keeping frames from both ends. A trace
 * of 1024 frames or fewer comes back as the same array.
 */
package crash.stacktrace;

public final class MiddleStackTraceTrimmer implements StackTraceTrimmer {

    private final int maxDepth;

    public MiddleStackTraceTrimmer() {
        maxDepth = 1024;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= maxDepth) {
            return stackTrace;
        }
        // Keeps the first and the last frames, dropping the middle ones.
        final int endLength = maxDepth / 2;
        final int beginLength = maxDepth - endLength;
        StackTraceElement[] trimmedStackTrace = new StackTraceElement[maxDepth];
        System.arraycopy(stackTrace, 0, trimmedStackTrace, 0, beginLength);
        System.arraycopy(stackTrace, stackTrace.length - endLength, trimmedStackTrace, beginLength, endLength);
        return trimmedStackTrace;
    }
}

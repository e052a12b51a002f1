// Stand-in for Firebase Performance Monitoring's Timer: the clock that the SDK's instrumented
// streams and handlers (the project's copies in network/metrics) read their times from. It counts
// microseconds from its creation.
package com.google.firebase.perf.util;

public class Timer {
    private final long startNanos = System.nanoTime();

    public long getDurationMicros() {
        return (System.nanoTime() - startNanos) / 1000L;
    }
}

/*
 * Holds a platform LogSessionId behind a nested holder, so the API 31 type is touched only on
 * devices that have it. Below API 31 the no-argument constructor gives an empty wrapper; from API
 * 31 the LogSessionId constructor stores the id that getSessionId returns.
 */
package app.bridge;

import android.media.metrics.LogSessionId;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Assertions;

/**
 *  Wrapper for a MediaMetricsManager LogSessionId.
 */
@Deprecated
public final class LogSessionWrapper {

    static {
        // Below API 31 an empty wrapper is built, which passes the state check. Otherwise reading
        // INIT_MARKER loads LogSessionHolder, whose static block reads
        // LogSessionId.LOG_SESSION_ID_NONE.
        if (Util.SDK_INT < 31) {
            new LogSessionWrapper();
        } else {
            int marker = LogSessionHolder.INIT_MARKER;
        }
    }

    private final LogSessionHolder holder;

    public LogSessionWrapper(LogSessionId logSessionId) {
        this(new LogSessionHolder(logSessionId));
    }

    /** Constructor for sdk versions below 31. */
    public LogSessionWrapper() {
        // The cast selects the private holder constructor, because a bare null would also fit the
        // LogSessionId one.
        this((LogSessionHolder) null);

        // Throws IllegalStateException from API 31 on.
        Assertions.checkState(Util.SDK_INT < 31);
    }

    private LogSessionWrapper(LogSessionHolder holder) {
        this.holder = holder;
    }

    /**
     * Returns the platform session identifier.
     *
     * <p>This method must not be used before API level 31.
     */
    public LogSessionId getSessionId() {
        // The holder is null for the no-argument constructor, so this call throws
        // NullPointerException there.
        return holder.sessionId;
    }

    private static final class LogSessionHolder {
        public static final int INIT_MARKER;
        public final LogSessionId sessionId;

        static {
            INIT_MARKER = 0;
            LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
        }

        public LogSessionHolder(LogSessionId sessionId) {
            this.sessionId = sessionId;
        }
    }
}

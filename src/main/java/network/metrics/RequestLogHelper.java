package network.metrics;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;
import com.google.firebase.perf.network.NetworkRequestMetricBuilderUtil;
import com.google.firebase.perf.util.Timer;

/**
 * String building from ApiService's log lines,
 * and the failure path of the instrumented streams in network/metrics.
 */
public final class RequestLogHelper {

    private RequestLogHelper() {
    }

    /**
     * Starts a builder with the five parts in order, for the caller to append the rest.
     */
    public static StringBuilder logLine(String first, int second, String third, int fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * A stream failed: the request's record takes the time so far as its end and is closed as
     * failed.
     */
    public static void recordFailure(Timer timer, NetworkRequestMetricBuilder failed, NetworkRequestMetricBuilder timed) {
        timed.setTimeToResponseCompletedMicros(timer.getDurationMicros());
        NetworkRequestMetricBuilderUtil.logError(failed);
    }
}

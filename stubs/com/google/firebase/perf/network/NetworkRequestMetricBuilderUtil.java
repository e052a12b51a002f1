// Stand-in for Firebase Performance Monitoring's NetworkRequestMetricBuilderUtil: what the SDK's
// instrumented Apache response handler (the project's copy in network/metrics) reads from a
// response, and the closing of a request's record after a failure.
package com.google.firebase.perf.network;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;

import org.apache.http.Header;
import org.apache.http.HttpMessage;
import org.apache.http.HttpResponse;

public final class NetworkRequestMetricBuilderUtil {
    private NetworkRequestMetricBuilderUtil() {
    }

    /** The Content-Length header as a number, or null when it is missing or not a number. */
    public static Long getApacheHttpMessageContentLength(HttpMessage message) {
        Header header = message.getFirstHeader("content-length");
        if (header == null) {
            return null;
        }
        try {
            return Long.parseLong(header.getValue());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The Content-Type header, or null when it is missing. */
    public static String getApacheHttpResponseContentType(HttpResponse response) {
        Header header = response.getFirstHeader("content-type");
        return header == null ? null : header.getValue();
    }

    /** Closes the record of a request that failed. */
    public static void logError(NetworkRequestMetricBuilder builder) {
        builder.build();
    }
}

// Stand-in for Firebase Performance Monitoring's NetworkRequestMetricBuilder: the record of one
// network request that the SDK's instrumented streams and handlers (the project's copies in
// network/metrics) fill in. It holds what it is given; the finished record would be sent to
// Firebase, which is not here, so build() sends nothing.
package com.google.firebase.perf.metrics;

public final class NetworkRequestMetricBuilder {
    private long timeToRequestCompletedMicros = -1L;
    private long timeToResponseInitiatedMicros = -1L;
    private long timeToResponseCompletedMicros = -1L;
    private long requestPayloadBytes = -1L;
    private long responsePayloadBytes = -1L;
    private int httpResponseCode = -1;
    private String responseContentType;

    public NetworkRequestMetricBuilder setTimeToRequestCompletedMicros(long time) {
        timeToRequestCompletedMicros = time;
        return this;
    }

    public NetworkRequestMetricBuilder setTimeToResponseInitiatedMicros(long time) {
        timeToResponseInitiatedMicros = time;
        return this;
    }

    public long getTimeToResponseInitiatedMicros() {
        return timeToResponseInitiatedMicros;
    }

    public NetworkRequestMetricBuilder setTimeToResponseCompletedMicros(long time) {
        timeToResponseCompletedMicros = time;
        return this;
    }

    public NetworkRequestMetricBuilder setRequestPayloadBytes(long bytes) {
        requestPayloadBytes = bytes;
        return this;
    }

    public NetworkRequestMetricBuilder setResponsePayloadBytes(long bytes) {
        responsePayloadBytes = bytes;
        return this;
    }

    public NetworkRequestMetricBuilder setHttpResponseCode(int code) {
        httpResponseCode = code;
        return this;
    }

    public NetworkRequestMetricBuilder setResponseContentType(String contentType) {
        responseContentType = contentType;
        return this;
    }

    public void build() {
    }
}

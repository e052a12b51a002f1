/*
 * Wraps an Apache HttpClient ResponseHandler. Before the delegate sees the response, the metric
 * gets the response-completed time, the status code and, when they are non-null, the content
 * length and content type.
 */
package network.metrics;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;
import com.google.firebase.perf.network.NetworkRequestMetricBuilderUtil;

public final class MetricsResponseHandler<T> implements ResponseHandler<T> {
    private final ResponseHandler<? extends T> delegate;
    private final Timer timer;
    private final NetworkRequestMetricBuilder metric;

    public MetricsResponseHandler(ResponseHandler<? extends T> responseHandler, Timer timer, NetworkRequestMetricBuilder networkMetric) {
        this.delegate = responseHandler;
        this.timer = timer;
        this.metric = networkMetric;
    }

    @Override
    public final T handleResponse(HttpResponse httpResponse) throws IOException {
        metric.setTimeToResponseCompletedMicros(timer.getDurationMicros());
        metric.setHttpResponseCode(httpResponse.getStatusLine().getStatusCode());
        Long contentLength = NetworkRequestMetricBuilderUtil.getApacheHttpMessageContentLength(httpResponse);
        if (contentLength != null) {
            metric.setResponsePayloadBytes(contentLength);
        }

        String contentType = NetworkRequestMetricBuilderUtil.getApacheHttpResponseContentType(httpResponse);
        if (contentType != null) {
            metric.setResponseContentType(contentType);
        }

        // The metric is built before the delegate runs, so time spent in the delegate is not
        // recorded, and a failure in the delegate still leaves the metric built.
        metric.build();
        return delegate.handleResponse(httpResponse);
    }
}

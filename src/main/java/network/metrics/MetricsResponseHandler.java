package network.metrics;

import com.google.firebase.perf.util.e_2;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import perf.NetworkMetric;

/**
 * Fills the metric from the response, stops it, then hands the same response to the wrapped
 * handler.
 */
public final class MetricsResponseHandler<T> implements ResponseHandler<T> {
    private final ResponseHandler<? extends T> delegate;
    private final e_2 timer;
    private final NetworkMetric metric;

    public MetricsResponseHandler(ResponseHandler<? extends T> responseHandler, e_2 timer, NetworkMetric networkMetric) {
        this.delegate = responseHandler;
        this.timer = timer;
        this.metric = networkMetric;
    }

    @Override
    public final T handleResponse(HttpResponse httpResponse) throws IOException {
        metric.setRequestEndTime(timer.b());
        metric.setHttpResponseCode(httpResponse.getStatusLine().getStatusCode());
        Long l = MetricsFlusher.getResponseSize(httpResponse);
        // A null size or content type leaves that metric field untouched.
        if (l != null) {
            metric.setResponsePayloadBytes(l);
        }

        String str = MetricsFlusher.getContentType(httpResponse);
        if (str != null) {
            metric.setResponseContentType(str);
        }

        // Stopped before the delegate runs, so time spent in the delegate is outside the recorded
        // request.
        metric.stop();
        return delegate.handleResponse(httpResponse);
    }
}

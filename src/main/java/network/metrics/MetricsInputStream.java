/*
 * Wraps an InputStream to record response timing and size on a Firebase Performance network metric
 * as bytes are consumed. Each read or skip stamps the first-byte time once and adds to a running
 * byte count. The first end of stream seen by a read stamps the completion time and builds the
 * metric, and close stamps and builds again. Any IOException records the failure before it is
 * rethrown unchanged.
 */
package network.metrics;


import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.InputStream;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;
import com.google.firebase.perf.network.NetworkRequestMetricBuilderUtil;

public final class MetricsInputStream extends InputStream {
    private final Timer timer;
    private final InputStream wrapped;
    /**
     * A value of -1 means nothing has been counted yet for bytes, and that the end has not been
     * reached for the end time, so the first counted read starts from 0 rather than -1.
     */
    private long bytesRead = -1L;
    private long endTime = -1L;

    /**
     * Holds the first-byte time in timer microseconds; once it is no longer -1, later reads leave
     * it unchanged.
     */
    private long firstByteTime;
    private final NetworkRequestMetricBuilder metric;

    public MetricsInputStream(InputStream inputStream, NetworkRequestMetricBuilder networkMetric, Timer timer){
        this.timer = timer;
        this.wrapped = inputStream;
        this.metric = networkMetric;
        // Starts from whatever time-to-response the metric already holds. If that is -1, the first
        // read or skip fills it in from timer.getDurationMicros().
        this.firstByteTime = metric.getTimeToResponseInitiatedMicros();
    }

    /**
     * Passes the call straight through. Unlike the read paths, an error here goes to logError
     * rather than to RequestLogHelper.
     */
    @Override
    public final int available() throws IOException {
        try {
            return this.wrapped.available();
        } catch (IOException e) {
            // On failure the end time is set before the metric is passed to logError.
            // The original exception is then rethrown unchanged.
            long now = timer.getDurationMicros();
            metric.setTimeToResponseCompletedMicros(now);
            NetworkRequestMetricBuilderUtil.logError(metric);
            throw e;
        }
    }

    @Override
    public final void close() throws IOException {
        NetworkRequestMetricBuilder metric = this.metric;
        Timer timer = this.timer;
        long now = timer.getDurationMicros();
        // The end time is fixed here only if no read reached end of stream, so a stream closed
        // early reports the close time and a fully read one keeps the earlier stamp. Payload size
        // and first-byte time are copied only when known, and the metric is built after the
        // wrapped stream closes.
        if (endTime == -1L) {
            endTime = now;
        }

        try {
            this.wrapped.close();
            long bytes = this.bytesRead;
            if (bytes != -1L) {
                metric.setResponsePayloadBytes(bytes);
            }

            long time = this.firstByteTime;
            if (time != -1L) {
                metric.setTimeToResponseInitiatedMicros(time);
            }

            metric.setTimeToResponseCompletedMicros(endTime);
            metric.build();
        } catch (IOException e) {
            RequestLogHelper.recordFailure(timer, metric, metric);
            throw e;
        }
    }

    /**
     * Mark and reset are forwarded, but the byte count is not rewound, so bytes read again after a
     * reset are counted again.
     */
    @Override
    public final void mark(int readLimit) {
        wrapped.mark(readLimit);
    }

    @Override
    public final boolean markSupported() {
        return wrapped.markSupported();
    }

    @Override
    public final int read() throws IOException {
        Timer timer = this.timer;
        NetworkRequestMetricBuilder metric = this.metric;

        try {
            int read = this.wrapped.read();
            long now = timer.getDurationMicros();

            if (firstByteTime == -1L) {
                firstByteTime = now;
            }

            // End of stream is acted on once, and later -1 results change nothing. For example,
            // reads returning a byte, then -1, then -1 leave bytesRead at 1 and build the metric
            // once.
            if (read == -1 && endTime == -1L) {
                endTime = now;
                metric.setTimeToResponseCompletedMicros(now);
                metric.build();
            } else if (read != -1) {
                bytesRead = (bytesRead == -1L ? 0L : bytesRead) + 1L;
                metric.setResponsePayloadBytes(bytesRead);
            }

            return read;
        } catch (IOException e) {
            RequestLogHelper.recordFailure(timer, metric, metric);
            throw e;
        }
    }

    @Override
    public final void reset() throws IOException {
        try {
            this.wrapped.reset();
        } catch (IOException e) {
            long now = timer.getDurationMicros();
            NetworkRequestMetricBuilder metric = this.metric;
            metric.setTimeToResponseCompletedMicros(now);
            NetworkRequestMetricBuilderUtil.logError(metric);
            throw e;
        }
    }

    @Override
    public final long skip(long byteCount) throws IOException {
        Timer timer = this.timer;
        NetworkRequestMetricBuilder metric = this.metric;

        try {
            long skip = this.wrapped.skip(byteCount);
            long now = timer.getDurationMicros();

            if (firstByteTime == -1L) {
                firstByteTime = now;
            }

            // Unlike the read paths, this branch records the end time without calling
            // metric.build().
            if (skip == -1L && endTime == -1L) {
                endTime = now;
                metric.setTimeToResponseCompletedMicros(now);
            } else {
                // A skip of 0 still moves bytesRead from -1 to 0, so close will then report a
                // payload size of 0.
                bytesRead = (bytesRead == -1L ? 0L : bytesRead) + skip;
                metric.setResponsePayloadBytes(bytesRead);
            }

            return skip;
        } catch (IOException e) {
            RequestLogHelper.recordFailure(timer, metric, metric);
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        Timer timer = this.timer;
        NetworkRequestMetricBuilder metric = this.metric;

        try {
            int read = this.wrapped.read(buffer);
            long now = timer.getDurationMicros();

            if (firstByteTime == -1L) {
                firstByteTime = now;
            }

            if (read == -1 && endTime == -1L) {
                endTime = now;
                metric.setTimeToResponseCompletedMicros(now);
                metric.build();
            } else if (read != -1) {
                // Adds the count returned, not the buffer size: a 4096-byte buffer filled with 100
                // bytes adds 100.
                bytesRead = (bytesRead == -1L ? 0L : bytesRead) + (long)read;
                metric.setResponsePayloadBytes(bytesRead);
            }

            return read;
        } catch (IOException e) {
            RequestLogHelper.recordFailure(timer, metric, metric);
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        Timer timer = this.timer;
        NetworkRequestMetricBuilder metric = this.metric;

        try {
            int read = this.wrapped.read(buffer, offset, length);
            long now = timer.getDurationMicros();

            if (firstByteTime == -1L) {
                firstByteTime = now;
            }

            if (read == -1 && endTime == -1L) {
                endTime = now;
                metric.setTimeToResponseCompletedMicros(now);
                metric.build();
            } else if (read != -1) {
                // A 0-length request that returns 0 still moves bytesRead from -1 to 0.
                bytesRead = (bytesRead == -1L ? 0L : bytesRead) + (long)read;
                metric.setResponsePayloadBytes(bytesRead);
            }

            return read;
        } catch (IOException e) {
            RequestLogHelper.recordFailure(timer, metric, metric);
            throw e;
        }
    }
}

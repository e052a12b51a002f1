/*
 * Wraps an OutputStream to record request size and timing on a network metric. Each successful
 * write adds to bytesWritten, which starts at -1 to mean nothing written, and pushes the running
 * total to the metric. close records the final size when it is known, along with the
 * request-completed time. Failures from the wrapped stream set the response-completed time and go
 * to logError before being rethrown.
 */
package network.metrics;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.OutputStream;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;
import com.google.firebase.perf.network.NetworkRequestMetricBuilderUtil;

public final class MetricsOutputStream extends OutputStream {
    long bytesWritten = -1L;
    NetworkRequestMetricBuilder metric;
    private final Timer timer;
    private final OutputStream wrapped;

    public MetricsOutputStream(OutputStream outputStream, NetworkRequestMetricBuilder networkMetric, Timer timer) {
        this.wrapped = outputStream;
        this.metric = networkMetric;
        this.timer = timer;
    }

    /**
     * The size and the request-completed time are recorded before the wrapped stream is closed, so
     * they are set even when closing fails.
     */
    @Override
    public final void close() throws IOException {
        long bytes = this.bytesWritten;
        if (bytes != -1L) {
            this.metric.setRequestPayloadBytes(bytes);
        }

        NetworkRequestMetricBuilder metric = this.metric;
        Timer timer = this.timer;
        metric.setTimeToRequestCompletedMicros(timer.getDurationMicros());

        try {
            this.wrapped.close();
        } catch (IOException e) {
            this.metric.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
            NetworkRequestMetricBuilderUtil.logError(this.metric);
            throw e;
        }
    }

    @Override
    public final void flush() throws IOException {
        try {
            this.wrapped.flush();
        } catch (IOException e) {
            this.metric.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
            NetworkRequestMetricBuilderUtil.logError(this.metric);
            throw e;
        }
    }

    @Override
    public final void write(int value) throws IOException {
        try {
            this.wrapped.write(value);
            // A write that throws never reaches the counter, so bytesWritten counts only bytes the
            // wrapped stream accepted. For example, 10 bytes followed by a failing write of 5
            // leave it at 10.
            if (this.bytesWritten == -1L) this.bytesWritten = 0L;
            ++this.bytesWritten;
            this.metric.setRequestPayloadBytes(this.bytesWritten);
        } catch (IOException e) {
            this.metric.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
            NetworkRequestMetricBuilderUtil.logError(this.metric);
            throw e;
        }
    }

    @Override
    public final void write(byte[] buffer) throws IOException {
        try {
            this.wrapped.write(buffer);
            if (this.bytesWritten == -1L) this.bytesWritten = 0L;
            // Counts the whole array; an empty array still moves the total from -1 to 0.
            this.bytesWritten += (long)buffer.length;
            this.metric.setRequestPayloadBytes(this.bytesWritten);
        } catch (IOException e) {
            this.metric.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
            NetworkRequestMetricBuilderUtil.logError(this.metric);
            throw e;
        }
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        try {
            this.wrapped.write(buffer, offset, length);
            if (this.bytesWritten == -1L) this.bytesWritten = 0L;
            // Only length is added, whatever the buffer's full size, so writing 3 bytes from
            // offset 2 of a 10-byte array adds 3.
            this.bytesWritten += (long)length;
            this.metric.setRequestPayloadBytes(this.bytesWritten);
        } catch (IOException e) {
            this.metric.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
            NetworkRequestMetricBuilderUtil.logError(this.metric);
            throw e;
        }
    }
}

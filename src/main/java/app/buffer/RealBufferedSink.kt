/*
 * Wraps a downstream Sink with an in-memory Buffer so that small writes are batched. Each write
 * method appends to buffer and then calls emitCompleteSegments, so only whole segments go
 * downstream while a partly filled tail stays buffered. flush pushes everything left and then
 * flushes downstream. close emits the remainder, closes downstream and sets closed, which later
 * writes and flush check. outputStream adapts the same path to java.io callers.
 */
package app.buffer

import okio.ByteString
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer

/**
 * A sink that keeps a buffer internally so that callers can do small writes without
 * a performance penalty.
 */
class RealBufferedSink(@JvmField val sink: Sink) : BufferedSink {

    /**
     * Set only by close; once true, check makes the write methods, flush and emitCompleteSegments
     * throw IllegalStateException.
     */
    @JvmField
    var closed: Boolean = false

    /**
     * Holds bytes not yet passed to sink and is shared by every write path, including the output
     * stream adapter.
     */
    override val buffer: Buffer = Buffer()

    override fun write(source: ByteBuffer): Int {
        check(!closed) { "closed" }
        // The count from buffer.write is captured before emitting and returned unchanged.
        val result = buffer.write(source)
        emitCompleteSegments()
        return result
    }

    override fun write(source: ByteString) = apply {
        check(!closed) { "closed" }
        buffer.write(source)
        emitCompleteSegments()
    }

    override fun write(byteArray: ByteArray) = apply {
        check(!closed) { "closed" }
        buffer.write(byteArray)
        emitCompleteSegments()
    }

    override fun write(offset: Int, byteArray: ByteArray, byteCount: Int) = apply {
        check(!closed) { "closed" }
        buffer.write(offset, byteArray, byteCount)
        emitCompleteSegments()
    }

    override fun write(source: Buffer, byteCount: Long) {
        check(!closed) { "closed" }
        buffer.write(source, byteCount)
        emitCompleteSegments()
    }

    override fun writeAll(source: Source): Long {
        var totalBytesRead = 0L
        while (true) {
            // Reads up to 8192 bytes per pass directly into buffer, and -1 marks the end of
            // source.
            val readCount: Long = source.read(buffer, 8192L)
            if (readCount == -1L) break
            totalBytesRead += readCount
            // Emitting after each pass keeps buffer from holding the whole source, and a partial
            // tail waits for a later write, flush or close.
            emitCompleteSegments()
        }
        return totalBytesRead
    }

    override fun writeUtf8(string: String) = apply {
        check(!closed) { "closed" }
        buffer.writeUtf8(string)
        emitCompleteSegments()
    }

    override fun writeByte(byte: Int) = apply {
        check(!closed) { "closed" }
        buffer.writeByte(byte)
        emitCompleteSegments()
    }

    override fun writeShort(short: Int) = apply {
        check(!closed) { "closed" }
        buffer.writeShort(short)
        emitCompleteSegments()
    }

    override fun writeInt(int: Int) = apply {
        check(!closed) { "closed" }
        buffer.writeInt(int)
        emitCompleteSegments()
    }

    override fun writeLong(long: Long) = apply {
        check(!closed) { "closed" }
        buffer.writeLong(long)
        emitCompleteSegments()
    }

    override fun writeDecimalLong(long: Long) = apply {
        check(!closed) { "closed" }
        buffer.writeDecimalLong(long)
        emitCompleteSegments()
    }

    override fun outputStream(): OutputStream {
        return object : OutputStream() {
            override fun write(b: Int) {
                // OutputStream callers expect IOException, so this path throws that rather than
                // check's IllegalStateException.
                if (closed) throw IOException("closed")
                // Only the low 8 bits of b are kept, so 0x1FF is written as byte -1.
                buffer.writeByte(b.toByte().toInt())
                emitCompleteSegments()
            }

            override fun write(data: ByteArray, offset: Int, byteCount: Int) {
                if (closed) throw IOException("closed")
                buffer.write(offset, data, byteCount)
                emitCompleteSegments()
            }

            override fun flush() {
                // Flushing a closed sink is a no-op for the stream.
                if (!closed) {
                    this@RealBufferedSink.flush()
                }
            }

            /**
             * Closing the stream closes this sink and, through it, the downstream sink.
             */
            override fun close() = this@RealBufferedSink.close()

            override fun toString() = "${this@RealBufferedSink}.outputStream()"
        }
    }

    override fun flush() {
        check(!closed) { "closed" }
        // Sends every buffered byte, including a partial segment, and downstream is flushed even
        // when the buffer is empty.
        if (buffer.size > 0L) {
            sink.write(buffer, buffer.size)
        }
        sink.flush()
    }

    override fun close() {
        // A repeated close returns without touching the downstream sink again.
        if (closed) return

        // Emit buffered data to the underlying sink. If this fails, we still need
        // to close the sink; otherwise we risk leaking resources.
        var thrown: Throwable? = null
        try {
            if (buffer.size > 0) {
                val r: Long = buffer.size
                sink.write(buffer, r)
            }
        } catch (e: Throwable) {
            thrown = e
        }
        try {
            sink.close()
        } catch (e: Throwable) {
            // Only the first failure is kept, so a write error is rethrown in preference to a
            // later close error.
            if (thrown == null) thrown = e
        }
        // Marked closed before rethrowing, so a failed close is not retried and further writes are
        // rejected.
        closed = true
        if (thrown != null) throw thrown
    }

    override fun emitCompleteSegments(): BufferedSink = apply {
        check(!closed) { "closed" }
        // Bytes in a trailing, partly filled segment are left out of this count and stay buffered.
        val byteCount: Long = buffer.completeSegmentByteCount()
        if (byteCount > 0L) sink.write(buffer, byteCount)
    }

    override fun isOpen(): Boolean = !closed

    /**
     * The timeout is that of the downstream sink.
     */
    override fun timeout(): Timeout = sink.timeout()

    override fun toString(): String = "buffer($sink)"
}

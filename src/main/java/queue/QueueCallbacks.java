package queue;

import com.android.volley.RequestQueue;

/**
 * The request-queue-backed object that QueueServiceFactory builds. Written from that only caller: nothing
 * calls a member of it yet, so it holds the queue only.
 */
public final class QueueCallbacks {
    private final RequestQueue queue;

    public QueueCallbacks(RequestQueue queue) {
        this.queue = queue;
    }
}

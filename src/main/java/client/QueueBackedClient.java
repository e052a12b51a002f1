package client;

import com.android.volley.RequestQueue;

/**
 * The request-queue-backed object that QueueBackedClientFactory builds. Written from that only caller: nothing
 * calls a member of it yet, so it holds the queue only.
 */
public final class QueueBackedClient {
    private final RequestQueue queue;

    public QueueBackedClient(RequestQueue queue) {
        this.queue = queue;
    }
}

package store;

import com.android.volley.RequestQueue;

/**
 * The request-queue-backed object that QueueBackedStoreFactory builds. Written from that only caller: nothing
 * calls a member of it yet, so it holds the queue only.
 */
public final class QueueBackedStore {
    private final RequestQueue queue;

    public QueueBackedStore(RequestQueue queue) {
        this.queue = queue;
    }
}

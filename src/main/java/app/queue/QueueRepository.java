package app.queue;

import com.android.volley.RequestQueue;

/**
 * The request-queue-backed object that QueueRepositoryOrSaveStateFactory builds. Written from that only caller: nothing
 * calls a member of it yet, so it holds the queue only.
 */
public final class QueueRepository {
    private final RequestQueue queue;

    public QueueRepository(RequestQueue queue) {
        this.queue = queue;
    }
}

/*
 * Keeps a shared ExecutorProvider in a volatile field; the default one builds single-thread
 * executors whose thread ends after 60 idle seconds.
 */
package concurrent.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import java.util.concurrent.ThreadFactory;

public final class ExecutorProviders {
    private static volatile ExecutorProvider provider = new DefaultExecutorProvider();

    public static ExecutorProvider getProvider() {
        return provider;
    }

    private static final class DefaultExecutorProvider implements ExecutorProvider {
        @Override
        public final ExecutorService newExecutor(ThreadFactory threadFactory) {
            // One thread and an unbounded queue: tasks run one at a time in submission order and
            // are queued, not rejected.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
            executor.allowCoreThreadTimeOut(true);
            return Executors.unconfigurableExecutorService(executor);
        }
    }
}

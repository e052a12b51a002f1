/*
 * Factory contract: builds an ExecutorService whose threads come from the given ThreadFactory.
 */
package concurrent.executor;

import java.util.concurrent.ExecutorService;

import java.util.concurrent.ThreadFactory;

public interface ExecutorProvider {

    ExecutorService newExecutor(ThreadFactory threadFactory);
}

package concurrent.executor;

import java.util.concurrent.ExecutorService;

import threads.PoolThreadFactory;

public interface ExecutorProvider {

    /**
     * Creates an executor whose threads come from the given factory.
     */
    ExecutorService newExecutor(PoolThreadFactory threadFactory);
}

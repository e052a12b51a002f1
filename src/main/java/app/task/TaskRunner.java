/*
 * Contract for work started on a caller-supplied Executor with listeners.
 */
package app.task;

import java.util.concurrent.Executor;

public interface TaskRunner {

    void start(Executor executor, TaskListener listener);

    void addListener(TaskListener listener);

    void removeListener(TaskListener listener);
}

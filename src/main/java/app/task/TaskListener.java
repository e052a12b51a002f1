package app.task;

/**
 * A listener of the task that a TaskRunner starts; nothing calls a member of it.
 */
public interface TaskListener {
}

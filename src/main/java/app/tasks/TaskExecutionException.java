/*
 * An unchecked TaskRuntimeException that only wraps a cause; unlike its parent, it has no
 * constructor that takes a message.
 */
package app.tasks;

public final class TaskExecutionException extends TaskRuntimeException {

    public TaskExecutionException(Exception cause) {
        super(cause);
    }
}

package app.tasks;

/**
 * Unchecked base for task errors; being abstract, only subclasses are thrown.
 */
public abstract class TaskRuntimeException extends RuntimeException {

    /**
     * Creates a TaskRuntimeException with a message.
     *
     * @param message The detail message for the exception
     */
    public TaskRuntimeException(String message) {
        super(message);
    }

    /**
     * Creates a TaskRuntimeException with a cause.
     *
     * @param cause A cause exception
     */
    public TaskRuntimeException(Exception cause) {
        super(cause);
    }
}

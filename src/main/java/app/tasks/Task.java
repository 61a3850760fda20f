/*
 * Records a single completion, guarded by lock. setException marks the task complete and stores
 * the exception, then flushes the queued listeners outside the lock; isSuccessful reads the same
 * fields under the lock. Within this class, complete only ever goes from false to true.
 */
package app.tasks;

/**
 * Represents an asynchronous operation. The result can be a value or an exception.
 *
 * @param <ResultT> The type of result of the operation
 */
public final class Task<ResultT> {

    /**
     * Guards complete, result and exception; a thread reading them needs this lock to see values
     * another thread set through these methods.
     */
    public final Object lock = new Object();

    // The queue of listeners
    public final CompletionListenerQueue<ResultT> listeners = new CompletionListenerQueue<>();

    // True once the Task has completed, successfully or unsuccessfully.
    public boolean complete;

    // The final result value if complete, or null if the task has not completed.
    public ResultT result;

    // The exception. Non-null if this task has completed unsuccessfully.
    public Exception exception;


    /**
     * Completes the task with the given exception and dispatches the queued listeners.
     *
     */
    public final void setException(Exception e) {
        // Completion happens once: a second call throws and dispatches nothing again.
        synchronized (this.lock) {
            if (!this.complete) {
                this.complete = true;
                // A null e still marks the task complete, and isSuccessful then reports true.
                this.exception = e;
            } else {
                throw new IllegalStateException("Task is already complete");
            }
        }
        // Dispatch runs after the lock is released, so listeners never run holding it.
        this.listeners.flush(this);
    }


    /**
     * Whether the task has completed successfully.
     */
    public final boolean isSuccessful() {
        boolean successful;
        synchronized (this.lock) {
            // False until complete; after that, true only while exception is null.
            if (!this.complete || this.exception != null) {
                successful = false;
            } else {
                successful = true;
            }
        }
        return successful;
    }
}

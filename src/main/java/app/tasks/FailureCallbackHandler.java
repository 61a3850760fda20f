/*
 * A completion listener. For a task that did not succeed, it hands a ListenerRunnable to the
 * executor, and that runnable gives the stored OnFailureListener the task's exception. The null
 * check under the lock is done again inside ListenerRunnable, under the same lock, when it runs.
 */
package app.tasks;

import java.util.concurrent.Executor;

/**
 * Handles firing failure listeners.
 *
 */
public final class FailureCallbackHandler<ResultT> implements OnCompleteListener<ResultT> {

    public final Executor executor;
    public final Object lock = new Object();

    public final OnFailureListener listener;

    public FailureCallbackHandler(Executor executor, OnFailureListener onFailureListener) {
        this.executor = executor;
        this.listener = onFailureListener;
    }

    @Override
    public final void onComplete(Task<ResultT> task) {
        if (!task.isSuccessful()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new ListenerRunnable(this, task));
        }
    }
}
